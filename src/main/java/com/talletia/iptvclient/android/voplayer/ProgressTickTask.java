package com.talletia.iptvclient.android.voplayer;

/**
 * Runs on the progress handler's thread. While the player is playing, it updates the time and, if
 * the progress bar is visible, the bar.
 */
class ProgressTickTask implements Runnable {
	final ProgressTimerTask task;

	ProgressTickTask(ProgressTimerTask timerTask) {
		this.task = timerTask;
	}

	@Override
	public void run() {
		// player must be non-null when this runs.
		if (task.fragment.player.isPlaying()) {
			if (task.fragment.progressVisible) {
				task.fragment.updateProgressBar();
			}
			task.fragment.updateTime();
		}
	}
}
