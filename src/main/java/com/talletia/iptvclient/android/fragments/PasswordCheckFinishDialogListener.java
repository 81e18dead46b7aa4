package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

class PasswordCheckFinishDialogListener
    implements DialogInterface.OnClickListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckFinishDialogListener(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        fragment.activity.finish();
    }
}
