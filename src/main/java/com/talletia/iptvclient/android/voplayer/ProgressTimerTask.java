/*
 * Timer task that posts a ProgressTickTask to progressHandler on each tick, so the update runs on
 * the handler's thread instead of the Timer's thread.
 */
package com.talletia.iptvclient.android.voplayer;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final VOPlayControlFragment fragment;

	ProgressTimerTask(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.progressHandler.post(new ProgressTickTask(this));
	}
}
