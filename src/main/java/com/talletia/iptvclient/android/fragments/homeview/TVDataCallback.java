package com.talletia.iptvclient.android.fragments.homeview;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;

import org.json.JSONObject;

/**
 * Parses the recommend-channel response body into a JSONObject and passes it to the owner's
 * handleResponse. A null errcode or any errcode other than "0" hides the column instead.
 */
class TVDataCallback implements ContentService.RecommendChannelCallback  {
    final HomeRecommendTVColumnView owner;

    TVDataCallback(HomeRecommendTVColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String errcode, String errmsg, String data) {
        if (TextUtils.equals(errcode, "0")) {
            try {
                // If data is not valid JSON, the exception is only logged and handleResponse is
                // never reached, so the column keeps its current items and visibility.
                JSONObject jo = new JSONObject(data);

                owner.handleResponse(jo);

            } catch (Exception e) {
                Logger.error("HomeRecommendTVColumnView", e.getMessage());
            }
        } else {
            owner.setVisibility(View.GONE);
        }
    }
}
