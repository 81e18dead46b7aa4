package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.payment.callback.PayCallback;

/**
 * After a successful purchase, marks the channel authorized and plays it. Any non-zero code does
 * nothing.
 */
class ChannelPayCallback implements PayCallback {
    final ChannelDetailCallback callback;

    ChannelPayCallback(ChannelDetailCallback channelDetailCallback) {
        this.callback = channelDetailCallback;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("DetilTVNewFragmentHD", "payCallback returnCode=" + returnCode + "  returnMsg=" + returnMsg);
        if (returnCode == 0) {
            // Set on both in case currentChannel has been replaced since the detail reply.
            this.callback.fragment.otherChannel.setAuthId("0");
            this.callback.fragment.currentChannel.setAuthId("0");
            this.callback.fragment.playChannel(this.callback.fragment.otherChannel);
        }
    }
}
