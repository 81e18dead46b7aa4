/*
 * One-shot layout listener. On the first global layout it unregisters itself, then copies the mini
 * player container's laid-out height and width into smallScreenHeight and smallScreenWidth.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewTreeObserver;

class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TvFragmentNew fragment;

    FragmentLayoutListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.miniPlayerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.smallScreenHeight = fragment.miniPlayerContainer.getHeight();
        fragment.smallScreenWidth = fragment.miniPlayerContainer.getWidth();
    }
}
