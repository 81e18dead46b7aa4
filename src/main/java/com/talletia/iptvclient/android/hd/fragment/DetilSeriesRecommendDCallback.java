/*
 * Receives "like" recommendations for the series page. The first success wraps the list in a
 * RecommendAdapter and keeps it both in recommendAdapterLike and in slot 1 of recommendAdapters.
 * Later successes only call notifyDataSetChanged on that existing adapter, and every success
 * rebuilds the column navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

/**
 * 推荐
 */
class DetilSeriesRecommendDCallback implements RecommendVodLoader.RecommendListener {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesRecommendDCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProgramDetail> vodRecommendServerListForD) {
        if (null == detilSeriesFragment.recommendAdapterLike) {
            detilSeriesFragment.recommendAdapterLike = detilSeriesFragment.new RecommendAdapter(detilSeriesFragment.activity, vodRecommendServerListForD);
            // set(1, ...) puts it in place of the placeholder initRecommend left at index 1, whichever
            // answer comes first.
            detilSeriesFragment.recommendAdapters.set(1, detilSeriesFragment.recommendAdapterLike);
            detilSeriesFragment.recommendAdapterLike.notifyDataSetChanged();
        } else {
            detilSeriesFragment.recommendAdapterLike.notifyDataSetChanged();
        }

        detilSeriesFragment.setupColumnNav();
    }

    @Override
    public void onFail(int errCode, String errDesc) {
        // A failure is logged when the error code is non-zero, when likeRecommendRequest is null,
        // or when its rec number is 0; otherwise nothing happens.
        if (0 != errCode || null == detilSeriesFragment.likeRecommendRequest
                || 0 == detilSeriesFragment.likeRecommendRequest.getRecNum()) {
            Logger.error("DetilSeriesNewFragmentHD", "mVodRecommendServerListForD or iReturnCode is invalid");
        }
    }
}
