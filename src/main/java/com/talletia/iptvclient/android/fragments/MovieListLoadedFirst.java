/*
 * Fills the host's first recommendation row from a loader result. A non-empty list gets a new
 * MovieAdapter bound to the first list, and the row is shown. A null or empty list hides the row.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.recommend.RecommendLoader;

import java.util.ArrayList;

class MovieListLoadedFirst implements RecommendLoader.ResultListener {
    final DetilMovieFragment host;

    MovieListLoadedFirst(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onResult(ArrayList<ProgramDetail> dataList) {
        // Null is checked before size() so that a missing result hides the row instead of
        // throwing.
        if (dataList == null) {
            host.firstLayout.setVisibility(View.GONE);
            return;
        }
        if (dataList.size() > 0) {
            // MovieAdapter is an inner class of the host, so it is created through the host
            // instance with host.new.
            DetilMovieFragment.MovieAdapter adapter = host.new MovieAdapter(host.context, dataList);
            host.firstList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            host.firstLayout.setVisibility(View.VISIBLE);
        } else {
            host.firstLayout.setVisibility(View.GONE);
        }
    }
}
