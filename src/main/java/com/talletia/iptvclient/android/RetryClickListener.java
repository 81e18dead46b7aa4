package com.talletia.iptvclient.android;

import android.content.DialogInterface;

/**
 * "Retry" on the retry dialog: the guest login is tried again.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    RetryClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryDialogShown = false;
        activity.requestLogin(activity.guestName, activity.guestPassword);
    }
}
