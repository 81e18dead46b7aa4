/*
 * After each edit of the phone field, shows or hides its clear icon by text length and refreshes
 * the login button; the other two TextWatcher hooks are empty.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SmsPhoneTextWatcher implements TextWatcher {
    final SMSValidateLoginFragment fragment;

    SmsPhoneTextWatcher(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear icon is visible only while the field has text and gone when it is empty.
        if (editable.length() > 0)
            fragment.phoneClearImage.setVisibility(View.VISIBLE);
        else
            fragment.phoneClearImage.setVisibility(View.GONE);
        // This also runs when the field becomes empty, so the button reflects that the number is
        // now missing.
        fragment.updateLoginButton();
    }
}
