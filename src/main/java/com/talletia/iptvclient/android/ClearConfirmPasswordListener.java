/*
 * Click handler that empties the activity's confirmPasswordEdit field; the field is read at click
 * time, so it must be set before any click.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class ClearConfirmPasswordListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    ClearConfirmPasswordListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.confirmPasswordEdit.setText("");
    }
}
