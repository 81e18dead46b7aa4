/*
 * Receives recommended programs for one recommendation row, identified by group. It appends them
 * to that row of the fragment's recommendRows and then selects the row.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.RecommendVodLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

class RecommendListCallback implements RecommendVodLoader.RecommendListener {
    final BaseDetilMovieFragmentHD fragment;
    /**
     * Index into fragment.recommendRows; the row at this index must already exist when results
     * arrive, or get throws.
     */
    final int group;

    RecommendListCallback(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD, int i) {
        this.fragment = baseDetilMovieFragmentHD;
        this.group = i;
    }

    @Override
    public void onSuccess(ArrayList<ProgramDetail> result) {
        // A null or empty result leaves the row and the selection unchanged.
        if (result != null && result.size() != 0) {
            this.fragment.recommendRows.get(this.group).addAll(result);
            this.fragment.onRecommendSelected(this.group);
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        Logger.warn("BaseDetilMovieFragmentHD", "OnRecommendServiceListBackFaild errcode=" + errCode + "ErrorMsg=" + errMsg);
    }
}
