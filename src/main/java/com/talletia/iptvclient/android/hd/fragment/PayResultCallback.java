/*
 * Handles a purchase result for the series fragment: success notifies the player fragment and
 * requests play URLs again, while failure stops the player.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

class PayResultCallback implements PayCallback {
    final DetilSeriesNewFragmentHD fragment;

    PayResultCallback(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "payCallback returnCode=" + returnCode + " returnMsg=" + returnMsg);
        // On success voPlayerFragment is used directly; on failure the player is looked up by its
        // tag and may be absent.
        if (returnCode == 0) {
            this.fragment.voPlayerFragment.onPaySuccess();
            this.fragment.requestPlayUrlList();
            return;
        }
        VOPlayerFragment vPlayer = (VOPlayerFragment) this.fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (vPlayer != null) {
            vPlayer.stopPlay();
        }
    }
}
