/*
 * Lighter subscription result handler: success goes to onSubscribeSuccess. On failure, playback
 * restarts only when content exists and the pay tip is hidden; otherwise nothing is stopped or
 * hidden.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class SubscribeCallback implements PayCallback {

    final VOPlayerFragment fragment;

    SubscribeCallback(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(int retCode, String errMsg) {
        if (retCode == 0) {
            fragment.onSubscribeSuccess();
        } else {
            if (fragment.contentCount > 0) {
                if (fragment.payTipView.getVisibility() != View.VISIBLE) {
                    fragment.play();
                }
            }
        }

    }
}
