/*
 * Confirm button handler of the parental unlock password dialog. The typed text must equal the
 * session password exactly. On a match it hides the keyboard, tells the fragment to unlock with
 * empty value arguments, and closes the dialog.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class ParentalUnlockConfirmListener implements DialogInterface.OnClickListener
{
	final ParentalControlFragment fragment;
	final EditText passwordField;
    final CommonInputDialog dialog;

    ParentalUnlockConfirmListener(ParentalControlFragment fragment, EditText passwordField, CommonInputDialog dialog)
    {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (passwordField.getText().toString().equals(fragment.userSession.getPassword())) {
            fragment.hideSoftInput(passwordField);
            fragment.handleConfirmResult("unlock", "", "");
            dialog.dismiss();
        } else {
            // On a mismatch the field is cleared and the wrong-password tip is shown. The dialog
            // stays open so the user can retry.
            passwordField.setText("");
            dialog.setTipsText(fragment.getActivity().getResources().getString(R.string.limitpwd_is_wrong));
        }
    }
}
