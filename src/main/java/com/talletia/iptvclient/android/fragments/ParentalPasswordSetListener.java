/*
 * Button handler for the parental password dialog that hides the soft keyboard and dismisses the
 * dialog. The typed text is never read, so nothing is saved or sent from here.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class ParentalPasswordSetListener implements DialogInterface.OnClickListener
{
    final ParentalControlFragment fragment;
    final EditText passwordField;
    final CommonInputDialog dialog;

    ParentalPasswordSetListener(ParentalControlFragment fragment, EditText passwordField, CommonInputDialog dialog)
    {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        fragment.hideSoftInput(passwordField);
        dialog.dismiss();
    }
}
