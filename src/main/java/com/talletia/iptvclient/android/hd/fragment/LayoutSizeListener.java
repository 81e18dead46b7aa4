/*
 * Records the mini player container's height and width after its first global layout. The listener
 * then removes itself, so later layouts don't overwrite the stored size.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveChannelMenuFragmentHD fragment;

    LayoutSizeListener(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.mMiniPlayerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.fragment.mOriginalHeight = this.fragment.mMiniPlayerContainer.getHeight();
        this.fragment.mOriginalWidth = this.fragment.mMiniPlayerContainer.getWidth();
    }
}
