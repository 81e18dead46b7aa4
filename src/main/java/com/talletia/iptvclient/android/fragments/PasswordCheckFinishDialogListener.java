/*
 * Dialog button handler that finishes the activity hosting the password-check fragment; the which
 * argument is ignored, so every button it is attached to does the same thing.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

class PasswordCheckFinishDialogListener
    implements DialogInterface.OnClickListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckFinishDialogListener(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.activity.finish();
    }
}
