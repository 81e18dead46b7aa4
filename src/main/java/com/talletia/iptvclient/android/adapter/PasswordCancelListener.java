/*
 * Cancel button of the lock password dialog. It hides the keyboard for the password field, then
 * dismisses the dialog without sending any lock request.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordCancelListener implements DialogInterface.OnClickListener {
    final ChannelAdapter adapter;
    final EditText passwordInput;
    final CommonInputDialog dialog;

    PasswordCancelListener(ChannelAdapter adapter, EditText passwordInput, CommonInputDialog dialog) {
        this.adapter = adapter;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The keyboard is hidden first, while the field is still attached to a shown window.
        adapter.hideSoftKeyboard(passwordInput);
        dialog.dismiss();
    }
}
