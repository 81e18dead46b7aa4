/*
 * Focus listener that runs the activity's checkConfirmPassword when the field loses focus; gaining
 * focus does nothing, and the check's boolean result is discarded here.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class ConfirmPasswordFocusListener
        implements View.OnFocusChangeListener {
    final UserChangePasswordActivity activity;

    ConfirmPasswordFocusListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.checkConfirmPassword();
        }
    }
}
