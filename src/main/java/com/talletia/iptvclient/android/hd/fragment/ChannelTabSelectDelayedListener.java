/*
 * Listener handed to the column scroll view when a logged-out user taps the favourites tab. After
 * the view moves back, it makes the fragment's last non-favourite column current and restarts that
 * column's channel query.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;

// Reloads the channels of the previously selected column
class ChannelTabSelectDelayedListener implements NormalHorizontalScrollViewHD.OnColumnSelectedListener {
    final ChannelTabSelectListener outer;

    ChannelTabSelectDelayedListener(ChannelTabSelectListener outer) {
        this.outer = outer;
    }

    @Override
    public void onColumnSelected(int position) {
        // It uses columnIndex rather than the position it receives, so the fallback column is
        // always the one last chosen outside favourites.
        outer.fragment.selectedColumnIndex = outer.fragment.columnIndex;
        outer.fragment.refreshPending = false;
        outer.fragment.setChannelPageLoading(true);
        if (outer.fragment.channelList != null) {
            if (outer.fragment.queriedFlags != null)
                outer.fragment.queriedFlags.clear();
            outer.fragment.queryFavoriteChannels();
        }
    }
}
