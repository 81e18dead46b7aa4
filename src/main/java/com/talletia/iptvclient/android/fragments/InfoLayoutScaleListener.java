/*
 * Runs once after layout, removing itself first, to stretch scaledView horizontally to
 * referenceView's width and then make it visible.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class InfoLayoutScaleListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DetailSeriesInfoFragment fragment;

    InfoLayoutScaleListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.referenceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Float division: a reference width of 600 over a scaled width of 400 gives scaleX 1.5,
        // and a scaled width of 0 gives infinity rather than an exception.
        float scaled = ((1.0f * ((float) this.fragment.referenceView.getWidth())) / ((float) this.fragment.scaledView.getWidth())) * 1.0f;
        this.fragment.scaledView.setScaleX(scaled);
        this.fragment.scaledView.setVisibility(View.VISIBLE);
    }
}
