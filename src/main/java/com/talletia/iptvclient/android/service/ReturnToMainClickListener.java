/*
 * Returns to the main screen, but only when the service was started from the main activity. In
 * that case it saves play info, reopens the activity with the bundle if one exists, then removes
 * the window and stops the service.
 */
package com.talletia.iptvclient.android.service;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

/**
 * 返回首页的监听
 */
class ReturnToMainClickListener implements View.OnClickListener {
	final PlayBackService service;

	ReturnToMainClickListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		// Otherwise the click does nothing and the floating window stays.
		if (service.fromMainActivity) {
			if (service.playBundle != null) {
				Intent intent = new Intent(service.getApplicationContext(), MainActivityNew.class);
				service.savePlayInfo();
				intent.putExtras(service.playBundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);
			}
			service.removeFloatingWindow();
			service.stopSelf();
		}
	}
}
