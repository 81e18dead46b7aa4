/*
 * One-shot layout listener. It removes itself on the first global layout pass, then stores the
 * mini player container's laid-out height and width in smallScreenHeight and smallScreenWidth.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewTreeObserver;

class FragmentLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TvFragmentNew fragment;

    FragmentLayoutListener2(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.miniPlayerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.smallScreenHeight = fragment.miniPlayerContainer.getHeight();
        fragment.smallScreenWidth = fragment.miniPlayerContainer.getWidth();
    }
}
