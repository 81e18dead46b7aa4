/*
 * Retry button handler that hides the mobile-data tip and restarts playback, the same steps taken
 * when wifi returns.
 */
package com.talletia.iptvclient.android.service;

import android.view.View;

/**
 * 重试按钮的监听
 */
class RetryClickListener implements View.OnClickListener {
	final PlayBackService service;

	RetryClickListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		service.showMobileNetTip(false);
		service.startPlay();
	}
}
