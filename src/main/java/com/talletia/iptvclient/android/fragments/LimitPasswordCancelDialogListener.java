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

    LimitPasswordCancelDialogListener(ParentalControlFragment parentalfragment, EditText edittext, CommonInputDialog commoninputdialog)
    {
        fragment = parentalfragment;
        text = edittext;
        dialog = commoninputdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        fragment.hideSoftInput(text);
        dialog.dismiss();
    }
}
