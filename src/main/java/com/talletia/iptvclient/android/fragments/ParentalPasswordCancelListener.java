/*
 * Cancel button handler for the parental password dialog. It hides the soft keyboard for the
 * password field, then dismisses the dialog without reading the input or changing any state.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class ParentalPasswordCancelListener implements DialogInterface.OnClickListener
{
    final ParentalControlFragment fragment;
    final EditText passwordField;
    final CommonInputDialog dialog;

    ParentalPasswordCancelListener(ParentalControlFragment fragment, EditText passwordField, CommonInputDialog dialog)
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
