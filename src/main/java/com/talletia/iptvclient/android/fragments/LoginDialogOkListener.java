/*
 * After the login dialog's OK, dismisses the dialog stored at construction rather than the one
 * passed in. Only when the host activity is MainActivityNew, it starts that activity in a fresh
 * task with NEW_TASK and CLEAR_TASK, then finishes the fragment's activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;

class LoginDialogOkListener implements DialogInterface.OnClickListener {
    final LoginNewFragment fragment;
    final CommonDialog dialog;

    LoginDialogOkListener(LoginNewFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        if (this.fragment.getActivity() instanceof MainActivityNew) {
            Intent intent = new Intent(fragment.activity, MainActivityNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.fragment.startActivity(intent);
            this.fragment.activity.finish();
        }
    }
}
