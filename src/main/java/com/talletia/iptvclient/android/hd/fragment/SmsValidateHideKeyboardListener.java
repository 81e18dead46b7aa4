package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard only when the input method is active, then goes back to the login
 * page.
 */
class SmsValidateHideKeyboardListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateHideKeyboardListener(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        this.fragment.goBack();
    }
}
