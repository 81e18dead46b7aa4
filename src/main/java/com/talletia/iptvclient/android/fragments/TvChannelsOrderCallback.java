/*
 * Callback for the channel order query that fills the fragment's orderChannels from the response.
 * On both failure and success, orderChannels is created if null or cleared if not, and the
 * callback ends by calling selectTab with the current scrollPosition. On data, each "channelcode"
 * in the "data" array is matched against allChannels. Only entries whose column code equals the
 * TV_Column_All config value are kept, each code is added once in response order, and the result
 * is sorted with the fragment's channelComparator.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class TvChannelsOrderCallback implements HttpRequest.DataCallback {

    final TvChannelsFragment fragment;

    TvChannelsOrderCallback(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("TvChannelsFragment", "query channel Order: onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        if (fragment.orderChannels == null) {
            fragment.orderChannels = new ArrayList<ChannelItem>();
        } else {
            fragment.orderChannels.clear();
        }
        // needReload is raised on failure, and orderChannels stays an empty list rather than null.
        fragment.needReload = true;
        fragment.selectTab(fragment.scrollPosition);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("TvChannelsFragment", "query channel favorite:  onDataReturn,arg0= " + data);
        if (fragment.orderChannels == null) {
            fragment.orderChannels = new ArrayList<ChannelItem>();
        } else {
            fragment.orderChannels.clear();
        }
        JSONObject json = null;
        try {
            json = new JSONObject(data);
            JSONArray array = json.getJSONArray("data");
            JSONObject jsonChannel = null;
            // codes records the channel codes already added, so a channel that is returned twice,
            // or that appears several times in allChannels, is added only once.
            ArrayList<String> codes = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                jsonChannel = array.getJSONObject(i);
                if (fragment.allChannels != null) {
                    for (int j = 0; j < fragment.allChannels.size(); j++) {
                        // When allChannels has entries, getString throws if "channelcode" is
                        // missing; control then goes to the catch block, which empties the list.
                        if (fragment.allChannels.get(j).getChannelCode().
                                equals(jsonChannel.getString("channelcode"))) {
                            // Example: if a channel appears in allChannels under two columns, only
                            // its copy under the TV_Column_All column is taken, and continue skips
                            // the other copy.
                            if (!fragment.allChannels.get(j).getColumnCode()
                                    .equals(LoginHelper.getConfigValue("TV_Column_All"))) {
                                continue;
                            }
                            
                            //避免重复添加同一频道
                            if(!codes.contains(fragment.allChannels.get(j).getChannelCode())) {
                                fragment.orderChannels.add(fragment.allChannels.get(j));
                                codes.add(fragment.allChannels.get(j).getChannelCode());
                           }
                        }
                    }
                }
            }
            // The list is sorted only after all matches are added. An exception before this empties
            // it instead.
            Collections.sort(fragment.orderChannels, fragment.channelComparator);
        } catch (Exception e) {
            Logger.info("TvChannelsFragment", "query channel favorite: " + e.getMessage());
            fragment.orderChannels.clear();
            fragment.needReload = true;
        }
        fragment.selectTab(fragment.scrollPosition);
        // Unlike the failure path, the success path also notifies channelAdapter after selectTab.
        fragment.channelAdapter.notifyDataSetChanged();
    }

}
