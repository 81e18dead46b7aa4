/*
 * Records the player view's width and height into playerWidth and playerHeight once, after the
 * view's first global layout pass.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewTreeObserver;

class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetailSeriesFragment fragment;

    PlayerLayoutListener(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from calling back again, so the
        // stored values are the first measured size.
        fragment.playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.playerHeight = fragment.playerView.getHeight();
        fragment.playerWidth = fragment.playerView.getWidth();
        com.talletia.androidsdk.log.Logger.debug("DetailSeriesFragment", "miPlayerDefaultHeight = " + fragment.playerHeight + ", miPlayerDefaultWidth = " + fragment.playerWidth);
    }
}
