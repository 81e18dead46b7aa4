/*
 * Reloads the program list for the selected channel and then the details of the selected program,
 * in that order.
 */
package com.talletia.iptvclient.android.voplayer;

class ProgramRefreshTask implements Runnable {
	final VOPlayControlFragment fragment;

	ProgramRefreshTask(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.loadPrograms(this.fragment.selectedChannelId);
		this.fragment.loadProgramDetails(this.fragment.selectedProgramId);
	}
}
