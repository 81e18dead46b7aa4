package com.talletia.iptvclient.android.fragments.homeview;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * Turns a tap in the recommended-VOD list into onItemSelected2 with the ProgramDetail at that
 * position, after isOperateLimited accepts the click.
 */
class VODItemClickListener implements AdapterView.OnItemClickListener {

    final HomeRecommendVODColumnView owner;

    VODItemClickListener(HomeRecommendVODColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long nID) {
        // isOperateLimited records the click time before the listener and index checks, so a tap
        // that is then ignored still blocks taps for the next second.
        if (!owner.isOperateLimited()) {
            if ((owner.listener != null) && (owner.items.size() > pos)) {
                owner.listener.onItemSelected2(owner.items.get(pos));
            }
        }
    }
}
