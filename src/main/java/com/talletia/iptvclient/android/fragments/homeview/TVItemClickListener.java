/*
 * Turns a tap in the recommended-channel list into onItemSelected4 with the ChannelItem at that
 * position, once isOperateLimited accepts the click.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import it.sephiroth.android.library.widget.AdapterView;

class TVItemClickListener implements AdapterView.OnItemClickListener {

    final HomeRecommendTVColumnView owner;

    TVItemClickListener(HomeRecommendTVColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long nID) {
        // isOperateLimited runs first and records the time when it passes, so a tap later dropped
        // for a null listener or an out-of-range pos still starts a new one-second window.
        if (!owner.isOperateLimited()) {
            if ((owner.listener != null) && (owner.items.size() > pos)) {
                owner.listener.onItemSelected4(owner.items.get(pos));
            }
        }
    }
}
