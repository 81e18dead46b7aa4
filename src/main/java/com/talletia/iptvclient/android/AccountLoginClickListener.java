package com.talletia.iptvclient.android;

import android.content.DialogInterface;

/**
 * "Log in" on the retry dialog (no guest account configured): the login page.
 */
class AccountLoginClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    AccountLoginClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryDialogShown = false;
        activity.showLoginFragment();
    }
}
