/*
 * Handles a dialog button by hiding the soft keyboard for the password field through
 * ChannelAdapter.hideSoftKeyboard, then dismissing the CommonInputDialog. Unlike
 * PasswordConfirmListener2, it never checks the password and never changes the channel's lock.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ChannelAdapter adapter;

    final EditText passwordInput;

    final CommonInputDialog dialog;

    DialogDismissListener(final ChannelAdapter adapter, final EditText passwordInput, final CommonInputDialog dialog) {
        this.adapter = adapter;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        this.adapter.hideSoftKeyboard(this.passwordInput);
        this.dialog.dismiss();
    }
}
