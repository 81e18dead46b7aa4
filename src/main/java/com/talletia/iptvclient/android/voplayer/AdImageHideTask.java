/*
 * Hides an ad image view by making it invisible once the show task's delay has run out.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

class AdImageHideTask implements Runnable {
	final AdImageShowTask task;

	AdImageHideTask(AdImageShowTask showTask) {
		this.task = showTask;
	}

	@Override
	public void run() {
		// The view comes from the show task that scheduled this hide.
		this.task.view.setVisibility(View.INVISIBLE);
	}
}
