/*
 * Logs each recommend-TVOD response, parses its body into a JSONObject and passes it to the
 * owner's handleResponse. A null errcode or any errcode other than "0" hides the column instead.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;

import org.json.JSONObject;

class TvodDataCallback implements ContentService.RecommendTvodCallback  {
    final HomeRecommendTvodColumnView owner;

    TvodDataCallback(HomeRecommendTvodColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String errcode, String errmsg, String data) {

        // The raw body is logged before errcode is checked, so failed responses appear in the log
        // too.
        Logger.debug("HomeFragment", "Recommend tvod Data: " + " onDataReturn,data= " + data);
        if (TextUtils.equals(errcode, "0")) {
            try {
                // A body that is not valid JSON is only logged; handleResponse is skipped, so
                // items and visibility stay as they were.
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
