/*
 * Receives the recommended TVOD reply, turns the body into a JSONObject and hands it to
 * HomeRecommendTvodColumnViewHD.parsePrograms. Malformed JSON, or an exception from parsePrograms,
 * is logged and leaves the view as it was. A request failure logs the error code and message and
 * hides the TVOD view.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendTvodDataCallback implements HttpRequest.DataCallback{
    final HomeRecommendTvodColumnViewHD tvodView;

    RecommendTvodDataCallback(HomeRecommendTvodColumnViewHD v){
        tvodView = v;
    }

    @Override
    public void onDataReturn(String dataReturn) {
        Logger.debug("HomeRecommendTvodColumnViewHD",
                "Recommend tvod Data:  onDataReturn,arg0= " + dataReturn);
        // 解析json
        try {
            JSONObject jsonObject = new JSONObject(dataReturn);
            // Which fields are read, and whether the view is shown, are decided inside
            // parsePrograms, not here.
            tvodView.parsePrograms(jsonObject);
        } catch (Exception e) {
            Logger.error("HomeRecommendTvodColumnViewHD", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("HomeRecommendTvodColumnViewHD", "errorcode:" + errorCode
                + " ,errormessage:" + errorMsg);
        // The view is hidden only on request failure; a parse error leaves its visibility
        // untouched.
        tvodView.setVisibility(View.GONE);
        Logger.warn("HomeRecommendTvodColumnViewHD", "Recommend tvod is null");
    }
}
