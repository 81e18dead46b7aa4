/*
 * OK handler for the parental-control password dialog that compares the typed text with the
 * session's limit password before opening the parental-control page.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener listener;
    final EditText passwordInput;
    final CommonInputDialog inputDialog;

    PasswordConfirmListener(MenuItemClickListener listener, EditText passwordInput, CommonInputDialog inputDialog) {
        this.listener = listener;
        this.passwordInput = passwordInput;
        this.inputDialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An exact, case-sensitive match is required, and a null limit password never matches. On
        // a match the dialog is dismissed, the keyboard hidden and the tag set before the page is
        // shown.
        if (this.passwordInput.getText().toString().equals(this.listener.mainActivity.userSession.getLimitPassword())) {
            this.inputDialog.dismiss();
            this.listener.mainActivity.hideSoftInput(this.passwordInput);
            this.listener.mainActivity.currentPageTag = "ParentalControlFragment";
            this.listener.mainActivity.showParentalControl();
            return;
        }
        // On a mismatch the dialog stays open: the field is cleared and a wrong-password tip is
        // shown so the user can try again.
        this.passwordInput.setText("");
        this.inputDialog.setTipsText(this.listener.mainActivity.getResources().getString(R.string.limitpwd_is_wrong));
    }
}
