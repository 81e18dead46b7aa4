package com.talletia.iptvclient.android;

import android.content.DialogInterface;

/**
 * OK on the login-failure dialog of the default login: closes it and offers the login page.
 */
class OkClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    OkClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showLoginFragment();
    }
}
