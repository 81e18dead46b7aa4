/*
 * Marquee callback for a ClickMarqueeTextView that switches the view to end ellipsis when its
 * marquee stops. Start and repeat events are ignored.
 */
package com.talletia.iptvclient.common.uiframe;

import android.text.TextUtils;

class MarqueeEllipsisListener implements ClickMarqueeTextView.MarqueeCallback {

	final ClickMarqueeTextView view;
	
	MarqueeEllipsisListener(ClickMarqueeTextView view){
		this.view = view;
	}
	
	@Override
	public void onMarqueeStarted(int repeatCount) {
	}

	@Override
	public void onMarqueeStopped(int repeatCount) {
		// Only a stop reported with a repeat count of 0 truncates; any other count leaves
		// ellipsize unchanged.
		if (repeatCount == 0){
			view.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	@Override
	public void onMarqueeRepeated(int repeatCount) {
	}
}
