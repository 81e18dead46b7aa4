/*
 * Starts playback from the play button once episode data, the series head and the program detail
 * are loaded. It drops any click that isFastClick(2000) reports.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
    final DetailSeriesFragment fragment;

    PlayButtonClickListener(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // ready is set by SeriesPageCallback when an episode page reply arrives.
        if (!fragment.ready) {
            return;
        }

        if (fragment.seriesHeadInfo == null) {
            return;
        }

        if (fragment.programDetail == null) {
            return;
        }

        if (fragment.isFastClick(2000)) {
            return;
        }

        fragment.startPlayback(2);
    }
}
