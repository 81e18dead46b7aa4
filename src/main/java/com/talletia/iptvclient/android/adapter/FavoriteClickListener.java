/*
 * Handles clicks on a ChannelListAdapter2 row's favorite area. The click is ignored while the
 * adapter's one-second limit applies; otherwise a logged-out user gets a login prompt, and a
 * logged-in user's channel is handed to the hosting fragment.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.hd.fragment.LiveTvChannelListFragmentHD;

class FavoriteClickListener implements View.OnClickListener {
    final ChannelListAdapter2 adapter;

    final int position;

    FavoriteClickListener(final ChannelListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        if (!adapter.isOperateLimited()) {
            // The login check runs only after isOperateLimited has accepted the tap, so even the
            // login prompt is throttled. The fragment cast below requires the adapter to have been
            // built with a LiveTvChannelListFragmentHD, and a null list entry is skipped.
            if (!adapter.userManager.isLogin()) {
                LoginPromptHelper.showLoginConfirm(adapter.activity, false);
            } else if (null != adapter.channels.get(this.position)) {
                ((LiveTvChannelListFragmentHD) adapter.fragment).onChannelClick(adapter.channels.get(this.position));
            }
        }
    }
}
