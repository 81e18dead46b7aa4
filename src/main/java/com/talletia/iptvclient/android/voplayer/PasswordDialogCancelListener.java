/*
 * Cancel action of the parental PIN dialog: hides the soft keyboard and closes the dialog without
 * switching channel or moving the list highlight.
 */
package com.talletia.iptvclient.android.voplayer;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordDialogCancelListener implements DialogInterface.OnClickListener {

    final VOPlayerFragment fragment;
    final EditText passwordField;
    final CommonInputDialog dialog;

    PasswordDialogCancelListener(VOPlayerFragment fragment, EditText passwordField, CommonInputDialog dialog) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The keyboard is hidden first, while the password field still belongs to the dialog being
        // closed.
        fragment.hideKeyboard(passwordField, fragment.activity);
        // Dismisses the stored dialog; the one passed to onClick is not used.
        this.dialog.dismiss();
    }
}
