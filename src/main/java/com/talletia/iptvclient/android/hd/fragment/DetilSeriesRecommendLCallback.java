/*
 * Receives star recommendations for the series page. The first success wraps the list in a
 * RecommendAdapter and keeps it both in recommendAdapterStars and in slot 0 of recommendAdapters.
 * Later successes call notifyDataSetChanged on the existing adapter, and every success rebuilds
 * the column navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

/**
 * 推荐
 */
class DetilSeriesRecommendLCallback implements RecommendVodLoader.RecommendListener {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesRecommendLCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProgramDetail> vodRecommendServerListForL) {
        if (null == detilSeriesFragment.recommendAdapterStars) {
            detilSeriesFragment.recommendAdapterStars = detilSeriesFragment.new RecommendAdapter(detilSeriesFragment.activity, vodRecommendServerListForL);
            // set(0, ...) puts it in place of initRecommend's placeholder at index 0, and no
            // notifyDataSetChanged follows on this first path.
            detilSeriesFragment.recommendAdapters.set(0, detilSeriesFragment.recommendAdapterStars);
        } else {
            detilSeriesFragment.recommendAdapterStars.notifyDataSetChanged();
        }

        detilSeriesFragment.setupColumnNav();
    }

    @Override
    public void onFail(int errCode, String errDesc) {
        // A failure is logged when the error code is non-zero, when starsRecommendRequest is null,
        // or when its rec number is 0; otherwise it is silent.
        if (0 != errCode || null == detilSeriesFragment.starsRecommendRequest
                || 0 == detilSeriesFragment.starsRecommendRequest.getRecNum()) {
            Logger.error("DetilSeriesNewFragmentHD", "mVodRecommendServerListForL or iReturnCode is invalid");
        }
    }
}
