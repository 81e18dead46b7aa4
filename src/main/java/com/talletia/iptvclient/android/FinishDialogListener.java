/*
 * Dialog button listener that finishes the password-change activity for whichever button was
 * pressed, because the which argument is never read.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;

class FinishDialogListener
        implements DialogInterface.OnClickListener {
    final UserChangePasswordActivity activity;

    FinishDialogListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
