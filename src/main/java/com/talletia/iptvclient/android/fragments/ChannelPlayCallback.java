/*
 * Handles a play request result. On return code "0" it records the response's playurl on the
 * fragment and queries the channel named by channelcode.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.service.play.PlayRequest;

class ChannelPlayCallback implements PlayRequest.ResultListener {
    final RemoteControlFragment owner;
    ChannelPlayCallback(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String returnCode, String errorMessage, String message) {
        if(TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject response = new JSONObject(message);
                // optString gives an empty string when playurl is absent. A missing channelcode
                // throws and stops before queryChannel.
                this.owner.lastUrl = response.optString("playurl");
                String channelCode = response.getString("channelcode");
                this.owner.queryChannel(channelCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
