/*
 * Confirmation listener for dropping a program's reminder. It goes straight to applyReminderState,
 * the same call ReminderRequestCallback makes after the server accepts a change, rather than
 * updateReminder. The other callbacks are empty.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

class ProgramReminderCancelCallback implements MessageDialog.MessageDialogListener {

	private final TvLiveFragment fragment;
	private final ProgramItem program;
	
	ProgramReminderCancelCallback(TvLiveFragment fragment, ProgramItem program) {
		this.fragment = fragment;
		this.program = program;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onPositiveWithText(String text) {
	}

	@Override
	public void onPositive() {
		// Only OK acts, setting the program's reminder state to false.
		fragment.applyReminderState(false, program);
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

}
