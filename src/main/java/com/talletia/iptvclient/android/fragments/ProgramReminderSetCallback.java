/*
 * Confirmation listener for setting a program's reminder. It calls applyReminderState directly,
 * the call ReminderRequestCallback makes once the server accepts a change, instead of
 * updateReminder. Cancel and text-positive do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

class ProgramReminderSetCallback implements MessageDialog.MessageDialogListener {

	private final TvLiveFragment fragment;
	private final ProgramItem program;
	
	ProgramReminderSetCallback(TvLiveFragment fragment, ProgramItem program) {
		this.fragment = fragment;
		this.program = program;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onPositive() {
		// The OK button sets the program's reminder state to true.
		fragment.applyReminderState(true, program);
	}

	@Override
	public void onPositiveWithText(String text) {
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

}
