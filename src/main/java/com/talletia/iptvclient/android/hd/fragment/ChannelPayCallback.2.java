package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * Purchase result for a live channel. Only return code 0 marks currentProgram as authorized and
 * starts playback; any other code does nothing.
 */
class ChannelPayCallback implements PayCallback {

    final ChannelDetailCallback3 detailCallback;

    ChannelPayCallback(ChannelDetailCallback3 detailCallback) {
        this.detailCallback = detailCallback;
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
