/*
 * Rebuilds the fragment's favourite channels from the favourites response, then re-filters the
 * list for the selected column. allChannels is emptied, or created, first on both paths, so a
 * failure leaves no favourites. The failure path also sets loadPending.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏查询回调
 */
class FavoriteQueryCallback implements HttpRequest.DataCallback {
    final LiveTvChannelListFragmentHD fragment;

    FavoriteQueryCallback(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("LiveTvChannelListHDFragment", "errorcode:" + errorMsg + " ,errormessage:" + errorCode);
        if (fragment.allChannels != null) {
            fragment.allChannels.clear();
        } else {
            fragment.allChannels = new ArrayList<>();
        }
        fragment.filterChannelsByColumn(fragment.selectedColumnIndex);
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.notifyDataSetChanged();
        }
        fragment.loadPending = true;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveTvChannelListHDFragment", "query channel favorite:  onDataReturn,arg0= " + data);
        if (fragment.allChannels != null) {
            fragment.allChannels.clear();
        } else {
            fragment.allChannels = new ArrayList<>();
        }
        try {
            JSONObject object = new JSONObject(data);
            // Each favourite entry is matched against the loaded channels by content code. A match
            // is marked as a favourite even if its column differs, but only matches whose column
            // code also agrees are collected.
            JSONArray itemArray = object.getJSONArray("program");
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject jsEvent = itemArray.getJSONObject(i);
                // With no loaded channels, nothing is marked or collected for this entry.
                if (fragment.channelList != null) {
                    for (int j = 0; j < fragment.channelList.size(); j++) {
                        if (fragment.channelList.get(j).getContentCode().equals(jsEvent.getString("contentcode"))) {
                            fragment.channelList.get(j).setIsFavourite("1");
                            if (fragment.channelList.get(j).getColumnCode().equals(jsEvent.getString("columncode"))) {
                                fragment.allChannels.add(fragment.channelList.get(j));
                                Logger.debug("LiveTvChannelListHDFragment", "query channel favorite: j=" + j + ",columncode="
                                        + fragment.channelList.get(j).getColumnCode());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse error, or a channel whose code is null, stops matching at that point;
            // favourites collected before it are kept and the filter below still runs.
            Logger.debug("LiveTvChannelListHDFragment", "query channel favorite: " + e.getMessage());
        }
        // Runs after the catch so the list is re-filtered for the selected column whether or not
        // parsing succeeded.
        fragment.filterChannelsByColumn(fragment.selectedColumnIndex);
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.notifyDataSetChanged();
        }
    }
}
