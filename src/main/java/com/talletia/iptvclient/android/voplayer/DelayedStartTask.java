/*
 * Calls doDelayedStart on the base player fragment when run, so the start can be scheduled.
 */
package com.talletia.iptvclient.android.voplayer;

class DelayedStartTask implements Runnable {
	final BaseVOPlayerFragment fragment;

	DelayedStartTask(BaseVOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.doDelayedStart();
	}
}
