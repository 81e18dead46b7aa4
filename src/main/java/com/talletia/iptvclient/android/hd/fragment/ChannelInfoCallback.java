/*
 * Fills in the current programme for one VodItem from a single-channel info reply. The reply
 * counts only when it has a returncode whose string form is "0". The first entries of the
 * channelcode, prevuename, begintime and endtime arrays are read through the fragment's
 * optStringAt, and the two times are joined by buildTimeRange. The title and range are written
 * onto the item before the grid adapter is told to redraw; failures are only logged or printed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.VodItem;

import java.util.HashMap;

import org.json.JSONObject;

class ChannelInfoCallback implements HttpRequest.DataCallback {
    private final SearchTVFragmentHD fragment;
    private final VodItem channel;

    ChannelInfoCallback(SearchTVFragmentHD fragment, VodItem channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("SearchTVFragmentHD", "querySingleChannelInfo onFailReturn:errcode=" + errorCode + ",arg2=" + errorMsg);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.verbose("SearchTVFragmentHD", "querySingleChannelInfo resData= " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Checking has first means a reply without returncode is skipped instead of
                // throwing from getString.
                boolean success = jsonObject.has("returncode") && jsonObject.getString("returncode").equals("0");
                if (success) {
                    // channelsByColumn is replaced with an empty map on each successful reply,
                    // before the channelcode check below.
                    fragment.channelsByColumn = new HashMap<>();

                    String channelcode = fragment.optStringAt(jsonObject.optJSONArray("channelcode"), 0);
                    // An empty first channelcode means no programme data, so the item and grid are
                    // left as they are.
                    if (!TextUtils.isEmpty(channelcode)) {
                        String eventTitle = fragment.optStringAt(jsonObject.optJSONArray("prevuename"), 0);
                        String startTime = fragment.optStringAt(jsonObject.optJSONArray("begintime"), 0);
                        String endTime = fragment.optStringAt(jsonObject.optJSONArray("endtime"), 0);
                        String timeRange = fragment.buildTimeRange(startTime, endTime);

                        channel.setPrevueName(eventTitle);
                        channel.setTimeRange(timeRange);
                        Logger.debug("SearchTVFragmentHD",
                                "querySingleChannelInfo bean channelcode=" + channel.getChannelCode()
                                        + ",ifobarchannelName=" + channelcode + ",name=" + channel.getChannelName());
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }
}
