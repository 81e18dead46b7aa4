package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

class DownloadNewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    DownloadNewLayoutListener(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	// Stretches the indicator to the tab bar's width once it has been laid out.
	@Override
	public void onGlobalLayout() {
		// Removed first so the scaling runs once, not on every later layout pass.
		fragment.tabBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Float division: a 720 px tab bar over a 180 px indicator gives a scale of 4.0.
		this.fragment.tabIndicator.setScaleX(1.0F * this.fragment.tabBar.getWidth()
				/ this.fragment.tabIndicator.getWidth());
		this.fragment.tabIndicator.setVisibility(View.VISIBLE);
	}

	final DownloadNewFragment fragment;
}
