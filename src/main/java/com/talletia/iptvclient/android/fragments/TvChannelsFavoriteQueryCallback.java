/*
 * Turns the server's favourite-channel reply into the fragment's favourite list and flags on its
 * loaded channels. Both outcomes first empty the shared favouriteChannels list, creating it on
 * first use, and then redraw the tab at the fragment's scrollPosition.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TvChannelsFavoriteQueryCallback implements HttpRequest.DataCallback {

    final TvChannelsFragment fragment;

    TvChannelsFavoriteQueryCallback(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("TvChannelsFragment", "query channel favorite: onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        if (fragment.favoriteChannels == null) {
            fragment.favoriteChannels = new ArrayList<ChannelItem>();
        } else {
            fragment.favoriteChannels.clear();
        }
        // On failure the list stays empty, and needReload is set before the tab is redrawn.
        fragment.needReload = true;
        fragment.selectTab(fragment.scrollPosition);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("TvChannelsFragment", "query channel favorite:  onDataReturn,arg0= " + data);
        if (fragment.favoriteChannels == null) {
            fragment.favoriteChannels = new ArrayList<ChannelItem>();
        } else {
            fragment.favoriteChannels.clear();
        }
        JSONObject json = null;
        try {
            json = new JSONObject(data);
            JSONArray array = json.getJSONArray("program");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonChannel = array.getJSONObject(i);
                // With allChannels still null, no favourites are found and the list stays empty.
                if (fragment.allChannels != null) {
                    for (int j = 0; j < fragment.allChannels.size(); j++) {
                        // Each entry is matched against every loaded channel by code. For example,
                        // entry C1 with column 10, where C1 is loaded under columns 10 and 20 and
                        // 10 is a tab code: both rows get the favourite flag, but only the
                        // column-10 row is added to the list.
                        if (fragment.allChannels.get(j).getChannelCode().
                                equals(jsonChannel.getString("contentcode"))) {
                            if (fragment.tabCodes.contains(jsonChannel.getString("columncode"))) {
                                fragment.allChannels.get(j).setFavorite("1");
                            }
                            if (!fragment.allChannels.get(j).getColumnCode()
                                    .equals(jsonChannel.getString("columncode"))) {
                                continue;
                            }
                            fragment.favoriteChannels.add(fragment.allChannels.get(j));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.info("TvChannelsFragment", "query channel favorite: " + e.getMessage());
        }
        fragment.selectTab(fragment.scrollPosition);
        fragment.channelAdapter.notifyDataSetChanged();
    }

}
