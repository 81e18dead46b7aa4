/*
 * Cancel handler for the parental-control password dialog. It hides the soft keyboard for the
 * password field and dismisses the dialog, leaving the current page and currentPageTag unchanged.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordCancelListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener listener;
    final EditText passwordInput;
    final CommonInputDialog inputDialog;

    PasswordCancelListener(MenuItemClickListener listener, EditText passwordInput, CommonInputDialog inputDialog) {
        this.listener = listener;
        this.passwordInput = passwordInput;
        this.inputDialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.mainActivity.hideSoftInput(this.passwordInput);
        this.inputDialog.dismiss();
    }
}
