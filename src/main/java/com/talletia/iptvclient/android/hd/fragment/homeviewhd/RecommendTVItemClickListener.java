/*
 * Forwards a tap on a recommended channel to the view's listener, ignoring taps the view reports
 * as too rapid.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class RecommendTVItemClickListener implements AdapterView.OnItemClickListener{
    final HomeRecommendTVColumnViewHD recommendView;

    RecommendTVItemClickListener(HomeRecommendTVColumnViewHD v){
        recommendView = v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!recommendView.isRapidClick()) {

            // The size check skips a position beyond the channel list, and a null listener makes
            // the tap a no-op.
            if (recommendView.listener != null && recommendView.channels.size() > position) {
                recommendView.listener.onChannelClick(recommendView.channels.get(position));
            }
        }
    }
}
