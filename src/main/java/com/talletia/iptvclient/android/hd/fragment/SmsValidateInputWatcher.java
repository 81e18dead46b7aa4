/*
 * After each phone number edit, shows the clear control only when the field holds text, then
 * refreshes the login button through the fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SmsValidateInputWatcher implements TextWatcher {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateInputWatcher(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE frees the control's space, so an empty field lays out as if the control were
        // absent.
        if (s.length() > 0) {
            this.fragment.phoneClearImage.setVisibility(View.VISIBLE);
        } else {
            this.fragment.phoneClearImage.setVisibility(View.GONE);
        }
        this.fragment.updateLoginButton();
    }
}
