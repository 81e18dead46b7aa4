/*
 * Receives the recommended VOD reply, builds a JSONObject from it and passes it to
 * HomeRecommendVODColumnViewHD.parseVods. A JSON or parsing exception is logged and leaves the
 * view unchanged. A request failure logs the error and hides the VOD view.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendVODDataCallback implements HttpRequest.DataCallback{

    final HomeRecommendVODColumnViewHD vodView;

    RecommendVODDataCallback(HomeRecommendVODColumnViewHD v){
        vodView = v;
    }

    @Override
    public void onDataReturn(String dataReturn) {
        Logger.debug("HomeRecommendVODColumnViewHD",
                "Recommend Video Data:  onDataReturn,arg0= " + dataReturn);
        // 解析json
        try {
            JSONObject jsonObject = new JSONObject(dataReturn);
            // All field handling and visibility changes after a successful reply happen in
            // parseVods.
            vodView.parseVods(jsonObject);
        } catch (Exception e) {
            Logger.error("HomeRecommendVODColumnViewHD", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("HomeRecommendVODColumnViewHD", "errorcode:" + errorCode
                + " ,errormessage:" + errorMsg);
        // A failed request hides the view.
        vodView.setVisibility(View.GONE);
    }
}
