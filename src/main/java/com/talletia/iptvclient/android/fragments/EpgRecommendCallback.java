/*
 * Handles the reply to a recommendation query. A "0" return code makes it parse the data string as
 * a JSON object and pass that object to the fragment's handleRecommend.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.service.program.ProgramService;

import org.json.JSONObject;

class EpgRecommendCallback implements ProgramService.EpgCallback {
    final DetailSeriesFragment fragment;

    EpgRecommendCallback(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onResult(String returnCode , String returnMsg , String data) {
        // Any other return code, including null, is ignored without logging.
        if (TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject object = new JSONObject(data);
                com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "sdkQueryRecommendByEpg:" + object.toString());
                fragment.handleRecommend(object);
            } catch (Exception e) {
                com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "sdkQueryRecommendByEpg  exception = " + e.getMessage());
            }
        }
    }
}
