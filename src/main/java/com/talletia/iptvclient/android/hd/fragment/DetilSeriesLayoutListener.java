/*
 * Measures the series page's mini player container once it is laid out, copies its height and
 * width into the fragment's playerHeight and playerWidth, and logs both values.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewTreeObserver;

import com.talletia.androidsdk.log.Logger;

/**
 * 播放器窗口的layout监听
 */
class DetilSeriesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesLayoutListener(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener before reading keeps this to a single measurement instead of one
        // on every layout pass.
        detilSeriesFragment.miniPlayerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        detilSeriesFragment.playerHeight = detilSeriesFragment.miniPlayerContainer.getHeight();
        detilSeriesFragment.playerWidth = detilSeriesFragment.miniPlayerContainer.getWidth();
        Logger.debug("DetilSeriesNewFragmentHD", "miPlayerDefaultHeight = " + detilSeriesFragment.playerHeight + ", miPlayerDefaultWidth = " + detilSeriesFragment.playerWidth);
    }
}
