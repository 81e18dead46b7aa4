/*
 * Handles the favourites query reply. The fragment's programs list is passed to CommUtil.jsonToMap
 * together with the parsed JSON, then checkedStates and selectedItems are rebuilt to the size of
 * programs and the grid is refreshed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;

class MyFavoriteQueryListener implements HttpRequest.DataCallback {

    final MyFavoriteFragmentHD favoriteFragment;

    MyFavoriteQueryListener(MyFavoriteFragmentHD fragment) {
        favoriteFragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("MyFavoriteFragmentHD", "errorcode:" + errorCode
                + " ,errormessage:" + errorMsg);
        // On failure the pull-to-refresh is still ended, so the grid stops refreshing; programs
        // and the selection lists are left as they were.
        favoriteFragment.refreshing = true;
        favoriteFragment.posterGridView.onRefreshComplete();
    }

    @Override
    public void onDataReturn(String content) {
        Logger.debug("MyFavoriteFragmentHD", "sdkQueryVideoFavorite content:  onDataReturn,arg0= "
                        + content);
        JSONObject json = null;
        try {
            json = new JSONObject(content);
        } catch (JSONException e) {
            // A parse error is only printed; json stays null and is still handed to jsonToMap.
            e.printStackTrace();
        }
        @SuppressWarnings("unused")
        HashMap<String, Object> map = new HashMap<String, Object>();
        map = CommUtil.jsonToMap(json, favoriteFragment.programs);
        // Both lists are rebuilt with one entry per program so that index i lines up with
        // programs.get(i); for example, 3 programs give [false, false, false] and [null, null,
        // null].
        favoriteFragment.checkedStates.clear();
        favoriteFragment.selectedItems.clear();
        for (int i = 0; i < favoriteFragment.programs.size(); i++) {
            favoriteFragment.checkedStates.add(false);
            favoriteFragment.selectedItems.add(null);
        }
        // A returncode other than "0", including a missing one, is only logged; the grid below is
        // refreshed either way.
        if (!"0".equalsIgnoreCase((String) map.get("returncode"))) {
            Logger.warn("MyFavoriteFragmentHD", "no favourite list");
        }
        favoriteFragment.refreshing = true;
        favoriteFragment.posterGridView.onRefreshComplete();
        favoriteFragment.adapter.notifyDataSetChanged();
    }
}
