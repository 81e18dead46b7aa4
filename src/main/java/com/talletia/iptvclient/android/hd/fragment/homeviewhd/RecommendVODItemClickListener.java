/*
 * Hands a tapped recommended VOD item to the view's listener, skipping taps the view flags as
 * rapid.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class RecommendVODItemClickListener implements AdapterView.OnItemClickListener {
    final HomeRecommendVODColumnViewHD vodView;

    RecommendVODItemClickListener(HomeRecommendVODColumnViewHD v){
        vodView = v;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!vodView.isRapidClick()) {

            // The size check skips a position beyond the item list, and a null listener makes the
            // tap a no-op.
            if (vodView.listener != null && vodView.items.size() > position) {
                vodView.listener.onVodClick(vodView.items.get(position));
            }
        }
    }
}
