/*
 * Logs each recommend-VOD response body, parses it into a JSONObject and passes it to the owner's
 * handleResponse. A null errcode or any errcode other than "0" hides the column instead.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;

import org.json.JSONObject;

    class VODDataCallback implements ContentService.RecommendVodCallback  {
        final HomeRecommendVODColumnView owner;

        VODDataCallback(HomeRecommendVODColumnView owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(String errcode, String errmsg, String data) {
            Logger.debug("HomeRecommendVODColumnView", "data : " + data);

            if (TextUtils.equals(errcode, "0")) {
                try {
                    // When the body does not parse, the stack trace is printed and the message
                    // logged, but handleResponse is never called, so the column keeps its current
                    // items and visibility.
                    JSONObject jo = new JSONObject(data);

                    owner.handleResponse(jo);

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("HomeRecommendVODColumnView", e.getMessage());
                }
            } else {
                owner.setVisibility(View.GONE);
            }
        }
    }
