/*
 * Tracks drags on the vertical seek bar by setting seekTracking while a drag lasts. seekDelta is
 * zeroed at both the start and end of every drag.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.common.uiframe.VerticalSeekBar;

class VerticalSeekBarListener implements VerticalSeekBar.OnTrackingListener {
	final VOPlayControlFragment fragment;

	VerticalSeekBarListener(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStartTracking(VerticalSeekBar bar) {
		this.fragment.seekDelta = 0;
		this.fragment.seekTracking = true;
	}

	@Override
	public void onStopTracking(VerticalSeekBar bar) {
		this.fragment.seekDelta = 0;
		this.fragment.seekTracking = false;
	}
}
