/*
 * Focus listener that calls the activity's checkOldPassword when the field loses focus, discarding
 * its result; gaining focus triggers nothing.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class OldPasswordFocusListener
        implements View.OnFocusChangeListener {
    final UserChangePasswordActivity activity;

    OldPasswordFocusListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            this.activity.checkOldPassword();
    }
}
