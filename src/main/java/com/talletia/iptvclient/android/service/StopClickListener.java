/*
 * Stop button handler that removes the floating window and stops the service, without saving play
 * info or opening an activity.
 */
package com.talletia.iptvclient.android.service;

import android.view.View;

/**
 * 停止按钮的监听
 */
class StopClickListener implements View.OnClickListener {
	final PlayBackService service;

	StopClickListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		service.removeFloatingWindow();
		service.stopSelf();
	}
}
