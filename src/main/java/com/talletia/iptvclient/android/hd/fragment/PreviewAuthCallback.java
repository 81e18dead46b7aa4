/*
 * Plays fragment.mSelectedChannel once the purchase authorization started by
 * ChannelDetailCallback4 returns result code 0. It first sets the channel's authid to "0"; any
 * other code does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class PreviewAuthCallback implements PayCallback {
    final ChannelDetailCallback4 parent;

    PreviewAuthCallback(ChannelDetailCallback4 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int resultCode, String message) {
        if(resultCode == 0) {
            this.parent.fragment.mSelectedChannel.setAuthId("0");
            this.parent.fragment.startChannelPlayer(this.parent.fragment.mSelectedChannel);
        }
    }
}
