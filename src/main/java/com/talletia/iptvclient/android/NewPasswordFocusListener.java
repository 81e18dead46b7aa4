/*
 * Focus listener that calls the activity's checkNewPassword when the field loses focus, discarding
 * its result; gaining focus triggers nothing.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class NewPasswordFocusListener
        implements View.OnFocusChangeListener {
    final UserChangePasswordActivity activity;

    NewPasswordFocusListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            this.activity.checkNewPassword();
    }
}
