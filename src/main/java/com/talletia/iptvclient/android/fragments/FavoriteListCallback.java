/*
 * Replaces the favorites with the list returned by the query and refreshes the views. On result
 * "0", the data array is parsed into BookMarkItem entries, the fragment's views are updated and
 * the adapter is handed the list. For every result, the loading and syncing flags are cleared and
 * the pull refresh is completed.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for favorite list query response.
 */
class FavoriteListCallback implements FavoriteService.ListCallback {
    private final FavoriteNewFragment fragment;

    FavoriteListCallback(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, String errMsg, String userXml) {
        Logger.debug("FavoriteNewFragment", " returncode : " + result + ", errormsg : " + errMsg + ", data : " + userXml);
        if (TextUtils.equals(result, "0")) {
            try {
                JSONObject jsonObj = new JSONObject(userXml);
                JSONArray jArr = jsonObj.getJSONArray("data");
                // Clearing happens only after the data array is found; a parse error later leaves
                // favoriteList with just the items read so far.
                if (fragment.favoriteList.size() > 0) {
                    fragment.favoriteList.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject each = jArr.getJSONObject(i);
                    BookMarkItem item = BookMarkItem.fromJson(each);
                    fragment.favoriteList.add(item);
                }
                fragment.updateFavoriteViews();
            } catch (Exception ex) {
                Logger.error("FavoriteNewFragment", ex.getMessage());
            }
            // This runs even after a parse error, so on result "0" a non-null adapter gets
            // whatever favoriteList holds.
            if (fragment.adapter != null) {
                fragment.adapter.setItems(fragment.favoriteList);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        // These resets run for every result, including errors, so neither flag stays set after a
        // failed query.
        fragment.isLoading = false;
        fragment.isSyncing = false;
        fragment.refreshView.onRefreshComplete();
    }
}
