/*
 * After each verification code edit, shows the code clear control only when the field has text,
 * then refreshes the login button through the fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SmsValidatePasswordWatcher implements TextWatcher {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidatePasswordWatcher(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s){
        if (s.length() > 0) {
            this.fragment.codeClearImage.setVisibility(View.VISIBLE);
        } else {
            this.fragment.codeClearImage.setVisibility(View.GONE);
        }
        // This also runs on deletions, so emptying the field updates the button as well as hiding
        // the clear control.
        this.fragment.updateLoginButton();
    }
}
