/*
 * After a pay check returns result code 0, stops any running player and plays the first entry of
 * the fragment's programList; any other result code does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class PlayFirstEpisodeCallback implements PayCallback {
    final DetailSeriesFragment fragment;

    PlayFirstEpisodeCallback(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onPayResult(int resultCode, String purchaseRestrictInfo) {
        if (resultCode == 0) {
            if (fragment.voPlayerFragment != null) {
                fragment.voPlayerFragment.stop();
            }
            // Requires programList to hold at least one episode by the time the pay result
            // arrives.
            DetailSeriesFragment.playEpisode(fragment, fragment.programList.get(0));
        }
    }
}
