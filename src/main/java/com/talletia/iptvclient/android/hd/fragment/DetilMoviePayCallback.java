/*
 * Handles a payment result for the movie detail page. Result 0 marks the movie as paid, refreshes
 * the auth state, sets the video info status to "0" and opens the player; any other result is only
 * logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * 支付结果的回调
 */
class DetilMoviePayCallback implements PayCallback
{

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMoviePayCallback(DetilMovieNewFragmentHD fragment)
    {
        detilMovieFragment = fragment;
    }

    @Override
    public void onResult(int iResult, String strMsg)
    {
        Logger.debug(detilMovieFragment.logTag, " authManager payCallback returnCode=" + iResult + " returnMsg=" + strMsg);
        if (0 == iResult)
        {
            detilMovieFragment.hasPaid = true;
            detilMovieFragment.updateAuthState();
            detilMovieFragment.getVideoInfo().setStatus("0");
            detilMovieFragment.skipToPlayerFragment();
        }
    }
}
