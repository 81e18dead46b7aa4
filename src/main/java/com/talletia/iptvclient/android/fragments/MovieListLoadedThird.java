/*
 * Fills the host's third recommendation row from a loader result. Any items are shown through a
 * new MovieAdapter set on the third list, and the row is made visible. A null or empty list leaves
 * the row hidden.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;

import java.util.ArrayList;

class MovieListLoadedThird implements RecommendLoader.ResultListener {
    final DetilMovieFragment host;

    MovieListLoadedThird(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onResult(ArrayList<ProgramDetail> dataList) {
        // Handling null first means a failed load hides the row rather than throwing on size().
        if (dataList == null) {
            host.thirdLayout.setVisibility(View.GONE);
            return;
        }
        if (dataList.size() > 0) {
            // Built with host.new because MovieAdapter is an inner class of the host fragment.
            DetilMovieFragment.MovieAdapter adapter = host.new MovieAdapter(host.context, dataList);
            host.thirdList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            host.thirdLayout.setVisibility(View.VISIBLE);

        } else {
            host.thirdLayout.setVisibility(View.GONE);
        }
    }
}
