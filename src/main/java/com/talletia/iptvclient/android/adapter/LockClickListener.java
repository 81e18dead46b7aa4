/*
 * Handles taps on a row's lock icon. After the adapter's tap throttle, a logged-out user gets the
 * login prompt. Otherwise BlockChecker's current state for the channel decides whether the unlock
 * or the lock password dialog opens.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

class LockClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final ChannelItem channel;
    final ChannelAdapter.ViewHolder holder;

    LockClickListener(ChannelAdapter adapter, ChannelItem channel, ChannelAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isOperationLimited()) {
            return;
        }

        if(!adapter.limitManager.isLoggedIn()){
            LoginPromptHelper.showLoginConfirm(adapter.activity,false);
        } else {
            // The choice follows BlockChecker, not the adapter's lockFlags, even when the row's
            // icon was drawn from lockFlags.
            if (BlockChecker.isLocked(channel.getChannelCode())) {
                adapter.promptPasswordForUnlock(channel, holder);
            } else {
                adapter.promptPasswordForLock(channel, holder);
            }
        }

    }
}
