/*
 * Handles the play request made for a pushed rtsp address. On return code "0" it stores the
 * response playurl on the fragment and starts projection play with that url, "0" and the
 * programname field.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.service.play.PlayRequest;

class PlayUrlCallback implements PlayRequest.ResultListener {
    final PositionInfoCallback owner;
    PlayUrlCallback(PositionInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String returnCode, String errorMessage, String message) {
        if(TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject response = new JSONObject(message);
                // optString returns an empty string for a missing key, so a response without
                // playurl still reaches startProjectionPlay.
                this.owner.owner.lastUrl = response.optString("playurl");
                this.owner.owner.startProjectionPlay(this.owner.owner.lastUrl, "0", response.optString("programname"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
