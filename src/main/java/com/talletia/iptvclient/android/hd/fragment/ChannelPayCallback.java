package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * After a successful purchase, marks the channel authorized and plays it. Any non-zero code does
 * nothing.
 * Purchase result for a live channel. Only return code 0 marks currentProgram as authorized and
 * starts playback; any other code does nothing.
 */
class ChannelPayCallback implements PayCallback {
    final ChannelDetailCallback callback;

    final ChannelDetailCallback3 detailCallback;

    ChannelPayCallback(ChannelDetailCallback channelDetailCallback) {
        this.callback = channelDetailCallback;
        this.detailCallback = null;
    }

    ChannelPayCallback(ChannelDetailCallback3 detailCallback) {
        this.callback = null;
        this.detailCallback = detailCallback;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("DetilTVNewFragmentHD", "payCallback returnCode=" + returnCode + "  returnMsg=" + returnMsg);
        if (this.detailCallback != null) {
            onResult(returnCode, returnMsg);
        } else if (returnCode == 0) {
            // Set on both in case currentChannel has been replaced since the detail reply.
            this.callback.fragment.otherChannel.setAuthId("0");
            this.callback.fragment.currentChannel.setAuthId("0");
            this.callback.fragment.playChannel(this.callback.fragment.otherChannel);
        }
    }

    @Override
    public void onResult(int returnCode, String returnMsg) {
        Logger.info("HomeFragmentHD", "payCallback returnCode=" + returnCode + "  returnMsg=" + returnMsg);
        if (returnCode == 0) {
            detailCallback.homeFragment.currentProgram.setAuthId("0");
            detailCallback.homeFragment.startPlayer();
        }
    }
}
