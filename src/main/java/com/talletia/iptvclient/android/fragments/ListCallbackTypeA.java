/*
 * Feeds a loaded recommendation list into the fragment's recommend adapter, passing
 * ValueConstants.valueZero as the second argument of loadRecommendList. A null result or a null
 * adapter leaves the adapter untouched.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.constants.ValueConstants;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;

import java.util.ArrayList;

class ListCallbackTypeA implements RecommendLoader.ResultListener {
    final DetailSeriesFragment fragment;

    ListCallbackTypeA(DetailSeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onResult(ArrayList<ProgramDetail> programDetails) {
        if (programDetails != null) {
            if (fragment.recommendAdapter != null)
                fragment.recommendAdapter.loadRecommendList(programDetails, ValueConstants.valueZero);
        }
    }
}
