/*
 * Handles the full-screen button. When a play bundle exists, it saves play info and reopens
 * playback in an activity with that bundle. It then always stops the service and removes its
 * floating window, even without a bundle.
 */
package com.talletia.iptvclient.android.service;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;

/**
 * 全屏播放按钮的监听
 */
class OpenPlayerClickListener implements View.OnClickListener {
	final PlayBackService service;

	OpenPlayerClickListener(PlayBackService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		if (service.playBundle != null) {
			Intent intent = null;
			// If the service came from the main activity, that activity gets the bundle with
			// switchToFullScreen set; otherwise the player activity receives it unchanged.
			if (service.fromMainActivity) {
				intent = new Intent(service.getApplicationContext(), MainActivityNew.class);
				service.playBundle.putBoolean("switchToFullScreen", true);
			} else {
				intent = new Intent(service.getApplicationContext(), VOPlayerActivity.class);
			}
			service.savePlayInfo();
			intent.putExtras(service.playBundle);
			// NEW_TASK is needed because the activity is started from a service context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		}
		service.stopSelf();
		service.removeFloatingWindow();
	}
}
