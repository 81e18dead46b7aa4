/*
 * Dialog listener that switches on the reminder for the program captured when the dialog is built.
 * The positive button drives updateReminder, the other two callbacks are empty, and
 * getLayoutParams yields null.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.ui.MessageDialog;

class ProgramMenuOnCallback implements MessageDialog.MessageDialogListener {

    private final TvLiveFragment fragment;
    private final ProgramItem program;

    ProgramMenuOnCallback(TvLiveFragment fragment, ProgramItem program) {
        this.fragment = fragment;
        this.program = program;
    }

    @Override
    public void onPositiveWithText(String text) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPositive() {
        // Only OK acts, calling updateReminder(true).
        fragment.updateReminder(program, true);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
