/*
 * Fills the host's second recommendation row from a loader result. A list with at least one item
 * is wrapped in a fresh MovieAdapter on the second list, and the row becomes visible. A null or
 * empty result hides the row.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;

import java.util.ArrayList;

class MovieListLoadedSecond implements RecommendLoader.ResultListener {
    final DetilMovieFragment host;

    MovieListLoadedSecond(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onResult(ArrayList<ProgramDetail> dataList) {
        // Returning early on null keeps the size() call below from throwing.
        if (dataList == null) {
            host.secondLayout.setVisibility(View.GONE);
            return;
        }
        if (dataList.size() > 0) {
            // The inner MovieAdapter needs the host as its enclosing instance, hence host.new.
            DetilMovieFragment.MovieAdapter adapter = host.new MovieAdapter(host.context, dataList);
            host.secondList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            host.secondLayout.setVisibility(View.VISIBLE);
        } else {
            host.secondLayout.setVisibility(View.GONE);
        }
    }
}
