/*
 * Cancel button of the limit-password input dialog. It hides the soft keyboard for the dialog's
 * EditText before dismissing the dialog, so the keyboard does not stay open after the dialog
 * closes.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class LimitPasswordCancelDialogListener
    implements DialogInterface.OnClickListener
{

    final ParentalControlFragment fragment;
    final CommonInputDialog dialog;
    final EditText text;

    LimitPasswordCancelDialogListener(ParentalControlFragment parentalFragment, EditText editText, CommonInputDialog inputDialog)
    {
        fragment = parentalFragment;
        text = editText;
        dialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        fragment.hideSoftInput(text);
        dialog.dismiss();
    }
}
