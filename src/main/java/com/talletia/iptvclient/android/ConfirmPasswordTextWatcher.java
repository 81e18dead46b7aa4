/*
 * Text watcher that, after each edit, shows newPasswordClear for non-empty text and hides it when
 * the text is empty, hides newPasswordResultText, and has the activity recompute the OK button
 * state.
 */
package com.talletia.iptvclient.android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConfirmPasswordTextWatcher
        implements TextWatcher {
    final UserChangePasswordActivity activity;

    ConfirmPasswordTextWatcher(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0)
            this.activity.newPasswordClear.setVisibility(View.VISIBLE);
        else {
            this.activity.newPasswordClear.setVisibility(View.GONE);
        }
        this.activity.newPasswordResultText.setVisibility(View.GONE);
        this.activity.updateOkButtonState();
    }
}
