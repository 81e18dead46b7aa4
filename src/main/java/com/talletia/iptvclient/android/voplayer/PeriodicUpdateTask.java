/*
 * Updates the fragment's progress display, choosing live or VOD updating by liveMode. Any
 * throwable is caught and printed so it cannot escape run.
 */
package com.talletia.iptvclient.android.voplayer;

class PeriodicUpdateTask implements Runnable {
	final VOPlayControlFragment fragment;

	PeriodicUpdateTask(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			if (this.fragment.liveMode) {
				this.fragment.updateLiveProgress();
			} else {
				this.fragment.updateVodProgress();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
