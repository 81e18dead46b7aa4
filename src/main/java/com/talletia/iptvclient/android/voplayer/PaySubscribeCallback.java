/*
 * Handles the result of a subscription payment. A zero code hands over to onSubscribeSuccess. Any
 * other code, when there is content, chooses between stopping and playing by whether the pay tip
 * is showing.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class PaySubscribeCallback implements PayCallback {

    final VOPlayerFragment fragment;

    PaySubscribeCallback(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(int retCode, String errMsg) {

        Logger.debug("VOPlayerFragment", "payCallback");
        Logger.debug("VOPlayerFragment", "payCallback");
        if (retCode == 0) {
            fragment.onSubscribeSuccess();
        } else {
            Logger.debug("VOPlayerFragment", "subscribe fail");
            // With no content, a failed payment changes nothing.
            if (fragment.contentCount > 0) {
                // A visible pay tip means the content stays locked: the tip is kept on screen, the
                // loading and buffering indicators are cleared, and playback stops.
                if (fragment.payTipView.getVisibility() == View.VISIBLE) {

                    if (retCode == 0) {
                        fragment.payTipView.setVisibility(View.GONE);
                    } else {
                        fragment.payTipView.setVisibility(View.VISIBLE);

                    }
                    fragment.loadingView.setVisibility(View.GONE);
                    fragment.bufferingView.setVisibility(View.GONE);

                    Logger.debug("VOPlayerFragment", "stopVideo()");
                    fragment.stopVideo();
                } else {
                    // No pay tip is up, so playback resumes despite the failed payment.
                    Logger.debug("VOPlayerFragment", "play()");
                    fragment.play();
                }
            }
        }
    }

}
