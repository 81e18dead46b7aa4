/*
 * Handles a payment result for the movie detail page. On result 0 it marks the movie as paid,
 * updates the auth state and opens the player. On any other result it stops playback in the child
 * player fragment if one is attached. Unlike the other pay callback, it leaves the video status
 * unchanged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

/**
 * 支付结果的回调
 */
class DetilMoviePayResultListener implements PayCallback
{

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMoviePayResultListener(DetilMovieNewFragmentHD fragment)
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
            detilMovieFragment.skipToPlayerFragment();

        }
        else
        {
            // The player is looked up by the tag "VOPlayerFragment" in the child fragment manager;
            // when it is absent there is nothing to stop.
            final VOPlayerFragment playerFragment =
                    (VOPlayerFragment)detilMovieFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if (null != playerFragment)
            {
                playerFragment.stopPlay();
            }
        }
    }
}
