/*
 * Marks every touch event as consumed by returning true, so the view's own touch handling never
 * runs and the gesture goes no further.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.MotionEvent;
import android.view.View;

class BlockTouchListener implements View.OnTouchListener {
	final VOPlayerFragment fragment;

	BlockTouchListener(VOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
