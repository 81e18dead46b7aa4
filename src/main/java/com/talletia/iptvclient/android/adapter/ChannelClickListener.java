/*
 * Handles taps on a row's favourite area, after the adapter's tap throttle. A logged-out user gets
 * the login prompt, and a logged-in user has the row's channel passed to
 * TvChannelsFragment.openChannel.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.fragments.TvChannelsFragment;

class ChannelClickListener implements View.OnClickListener {
    final int position;
    final ChannelAdapter adapter;

    ChannelClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isOperationLimited()) {
            return;
        }


        // The adapter's fragment must be a TvChannelsFragment for the cast in the branch below.
        if(!adapter.limitManager.isLoggedIn()) {
            LoginPromptHelper.showLoginConfirm(adapter.activity, false);
        } else {
            ((TvChannelsFragment) adapter.fragment).openChannel(adapter.channels.get(position));
        }
    }
}
