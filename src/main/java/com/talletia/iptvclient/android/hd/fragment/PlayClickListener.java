/*
 * Starts playback of the current VOD from the play button.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final DetilSeriesNewFragmentHD fragment;

    PlayClickListener(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onClick(View v) {
        // Skipped during rapid clicks, while a previous play is unfinished, or while vodInfo or
        // currentVod is null.
        if (!this.fragment.isClickTooFrequent() && this.fragment.playFinishedFlag && this.fragment.vodInfo != null && this.fragment.currentVod != null) {
            this.fragment.playByContentType(2);
        }
    }
}
