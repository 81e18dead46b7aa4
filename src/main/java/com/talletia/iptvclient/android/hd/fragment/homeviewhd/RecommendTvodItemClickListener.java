/*
 * Sends a tapped recommended TVOD program to the view's listener, unless the view reports the tap
 * as a rapid repeat.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class RecommendTvodItemClickListener implements AdapterView.OnItemClickListener{
    final HomeRecommendTvodColumnViewHD tvodView;

    RecommendTvodItemClickListener(HomeRecommendTvodColumnViewHD v){
        tvodView = v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!tvodView.isRapidClick()) {
            // A null listener, or a position not below programs.size(), makes the tap do nothing.
            if (tvodView.listener != null && tvodView.programs.size() > position) {
                tvodView.listener.onTvodClick(tvodView.programs.get(position));
            }
        }
    }
}
