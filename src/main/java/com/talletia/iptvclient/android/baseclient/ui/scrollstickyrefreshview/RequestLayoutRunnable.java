package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

/**
 * Posted by onSizeChanged so the relayout happens after the current layout pass.
 */
class RequestLayoutRunnable implements Runnable {

	final MyScrollViewBase scrollView;

	RequestLayoutRunnable(MyScrollViewBase scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Lays the scroll view out again after a size change.
	 */
	@Override
	public void run() {
		scrollView.requestLayout();
	}
}
