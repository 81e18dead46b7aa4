/*
 * Receives the recommended-channel reply, turns the body into a JSONObject and leaves all channel
 * parsing to HomeRecommendTVColumnViewHD.parseChannels. Malformed JSON, or an exception from
 * parseChannels, is only logged and leaves the view unchanged. A request failure logs the error
 * and hides the recommended-channel view.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendTVDataCallback implements HttpRequest.DataCallback{
    final HomeRecommendTVColumnViewHD recommendView;

    RecommendTVDataCallback(HomeRecommendTVColumnViewHD v){
        recommendView = v;
    }

    @Override
    public void onDataReturn(String dataReturn) {
        Logger.debug("HomeFragment", "Recommend Channel Data:  onDataReturn,arg0= "
                + dataReturn);
        // 解析json
        try {
            JSONObject jsonObject = new JSONObject(dataReturn);
            // Everything after the JSON parse, including which fields are read and how visibility
            // is set, lives in parseChannels.
            recommendView.parseChannels(jsonObject);
        } catch (Exception e) {
            Logger.error("HomeRecommendTVColumnViewHD", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("HomeRecommendTVColumnViewHD", "errorcode:" + errorCode
                + " ,errormessage:" + errorMsg);
        // Hiding the view on failure keeps an empty recommendation row off the home page.
        recommendView.setVisibility(View.GONE);
        Logger.warn("HomeRecommendTVColumnViewHD", "Recommend Channel is null");
    }
}
