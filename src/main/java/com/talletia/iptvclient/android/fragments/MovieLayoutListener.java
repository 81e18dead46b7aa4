/*
 * Records the content view's size after its first layout, so layoutWidth and layoutHeight hold
 * laid-out pixel sizes instead of the 0 a view reports before layout. It unregisters itself first,
 * so later size changes are not recorded.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewTreeObserver;

class MovieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetilMovieFragment fragment;

    MovieLayoutListener(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.fragment.layoutHeight = this.fragment.contentView.getHeight();
        this.fragment.layoutWidth = this.fragment.contentView.getWidth();
    }
}
