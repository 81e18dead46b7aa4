/*
 * Handles the channel list reply for TvFragmentNew. It hides the progress indicator. On return
 * code "0" it parses the data array into ChannelItems, appends them to programList, then calls
 * handleChannelPlay with the show flag given at construction.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelListCallback2 implements ChannelService.ListCallback {

    private final TvFragmentNew fragment;
    private final boolean show;

    ChannelListCallback2(TvFragmentNew fragment, boolean show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onResult(String returncode, String errmsg, String msg) {
        Logger.info(fragment.logTag, "returncode= " + returncode + "  errmsg " + errmsg + "  msg " + msg);
        // Dismissed before the code check, so a failed request also clears the progress.
        fragment.dismissProgress();
        if ("0".equals(returncode)) {
            try {
                JSONObject object = new JSONObject(msg);
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    ChannelItem programInfo = ChannelItem.fromJson(array.getJSONObject(i));
                    fragment.programList.add(programInfo);
                }
                fragment.handleChannelPlay(show);
            } catch (Exception e) {
                Logger.error(fragment.logTag, e.getMessage());
            }
        }
    }
}
