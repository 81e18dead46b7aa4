/*
 * Reacts to a payment result for the movie page. Only code 0 counts as success, after which the
 * fragment's onPaySuccess runs and then voPlayer resumes playback; other codes are only logged.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class MoviePayCallback implements PayCallback {
    final DetilMovieFragment fragment;

    MoviePayCallback(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(int code, String msg) {
        Logger.debug("DetilMovieFragment", "AuthManager payCallback returnCode=" + code + ",returnMsg=" + msg);
        if (code == 0) {
            this.fragment.onPaySuccess();
            this.fragment.voPlayer.resumePlayback();
        }
    }
}
