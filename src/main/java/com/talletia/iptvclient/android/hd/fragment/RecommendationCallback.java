/*
 * Parses a recommendation reply and hands the whole JSON object to the detail fragment's
 * onRecommendLoaded with index 0; failures are only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendationCallback implements HttpRequest.DataCallback {
    final BaseDetilMovieFragmentHD fragment;

    RecommendationCallback(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BaseDetilMovieFragmentHD", "getRecommendationFromEpg:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Logger.debug("BaseDetilMovieFragmentHD", "getRecommendationFromEpg:" + jsonObject.toString());
            // Exceptions from onRecommendLoaded are caught here too and logged at error level, the
            // same way as a non-JSON reply.
            this.fragment.onRecommendLoaded(0, jsonObject);
        } catch (Exception e) {
            Logger.error("BaseDetilMovieFragmentHD", "getRecommendationFromEpg  exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // No retry or fallback is attempted, so the recommendations stay as they were.
        Logger.debug("BaseDetilMovieFragmentHD", "getRecommendationFromEpg  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
