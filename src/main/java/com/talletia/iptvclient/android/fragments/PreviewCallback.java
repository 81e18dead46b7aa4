/*
 * Pay callback for the channel authorization started by ChannelListCallback. It plays the
 * fragment's channel only when the result code is 0 and otherwise does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class PreviewCallback implements PayCallback {
    final ChannelListCallback owner;
    PreviewCallback(ChannelListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if(resultCode == 0) {
            this.owner.owner.playChannel();
        }

    }
}
