/*
 * Click handler that hides the soft keyboard, when the input method manager reports it active, and
 * then finishes the password-change activity.
 */
package com.talletia.iptvclient.android;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CloseClickListener
        implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    CloseClickListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");

        if (imm.isActive()) {
            // The hide uses the clicked view's application window token, and flag 0 adds no extra
            // hide conditions.
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        this.activity.finish();
    }
}
