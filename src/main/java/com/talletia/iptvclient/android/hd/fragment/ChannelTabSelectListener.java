/*
 * Reacts to a tab tap in the column scroll view. The favourites tab requires a login. Any
 * permitted tab becomes the selected column, shows the loading state and restarts the channel
 * query.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollViewHD;

// Tab selection with login check
class ChannelTabSelectListener implements NormalHorizontalScrollViewHD.OnColumnSelectedListener {
    final LiveTvChannelListFragmentHD fragment;

    ChannelTabSelectListener(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColumnSelected(int position) {
        // A logged-out tap on favourites scrolls back to columnIndex through the delayed listener
        // and shows the login prompt, returning before selectedColumnIndex changes.
        if (position == fragment.favoriteColumnIndex) {
            if (!fragment.userManager.isLoggedIn()) {
                fragment.columnScrollView.selectColumn(fragment.columnIndex, new ChannelTabSelectDelayedListener(this));
                LoginPromptHelper.showLoginConfirm(fragment.activity, false);
                return;
            }
        } else {
            // columnIndex records only non-favourite columns, which keeps it usable as the
            // fallback target above.
            fragment.columnIndex = position;
        }

        fragment.selectedColumnIndex = position;
        fragment.refreshPending = false;
        fragment.setChannelPageLoading(true);

        if (fragment.channelList != null) {
            // Clearing queriedFlags makes every page of the new column count as not yet queried.
            if (fragment.queriedFlags != null)
                fragment.queriedFlags.clear();
            fragment.queryFavoriteChannels();
        }
    }
}
