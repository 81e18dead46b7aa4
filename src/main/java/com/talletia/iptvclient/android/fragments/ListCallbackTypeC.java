/*
 * Feeds a loaded recommendation list into the fragment's recommend adapter, passing
 * ValueConstants.valueTwo as the second argument of loadRecommendList.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.constants.ValueConstants;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;

import java.util.ArrayList;

class ListCallbackTypeC implements RecommendLoader.ResultListener {
    final DetailSeriesFragment fragment;

    ListCallbackTypeC(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onResult(ArrayList<ProgramDetail> programDetails) {
        // A null result leaves the adapter's current list in place.
        if (programDetails != null) {
            fragment.recommendAdapter.loadRecommendList(programDetails, ValueConstants.valueTwo);
        }
    }
}
