/*
 * Receives director recommendations for the series page. The first success wraps the list in a
 * RecommendAdapter and keeps it both in recommendAdapterDirector and in slot 2 of
 * recommendAdapters. Later successes only call notifyDataSetChanged on that existing adapter, and
 * every success rebuilds the column navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

/**
 * 推荐
 */
class DetilSeriesRecommendACallback implements RecommendVodLoader.RecommendListener {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesRecommendACallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProgramDetail> vodRecommendServerListForA) {
        if (null == detilSeriesFragment.recommendAdapterDirector) {
            detilSeriesFragment.recommendAdapterDirector = detilSeriesFragment.new RecommendAdapter(detilSeriesFragment.activity, vodRecommendServerListForA);
            // set(2, ...) puts it in place of the placeholder initRecommend left at index 2, whichever
            // answer comes first.
            detilSeriesFragment.recommendAdapters.set(2, detilSeriesFragment.recommendAdapterDirector);
            detilSeriesFragment.recommendAdapterDirector.notifyDataSetChanged();
        } else {
            detilSeriesFragment.recommendAdapterDirector.notifyDataSetChanged();
        }

        detilSeriesFragment.setupColumnNav();
    }

    @Override
    public void onFail(int errCode, String errDesc) {
        // A failure is logged when the error code is non-zero, when the director request is null,
        // or when its rec number is 0; with code 0 and a non-zero rec number it stays silent.
        if (0 != errCode || null == detilSeriesFragment.directorRecommendRequest
                || 0 == detilSeriesFragment.directorRecommendRequest.getRecNum()) {
            Logger.error("DetilSeriesNewFragmentHD", "mVodRecommendServerListForA or iReturnCode is invalid");
        }
    }
}
