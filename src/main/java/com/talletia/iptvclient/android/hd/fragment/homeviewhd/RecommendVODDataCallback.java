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
            vodView.parseVods(jsonObject);
        } catch (Exception e) {
            Logger.error("HomeRecommendVODColumnViewHD", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int arg0, String arg1) {
        Logger.warn("HomeRecommendVODColumnViewHD", "errorcode:" + arg0
                + " ,errormessage:" + arg1);
        vodView.setVisibility(View.GONE);
    }
}
