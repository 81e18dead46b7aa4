package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class SmsPhoneTextWatcher implements TextWatcher {
    final SMSValidateLoginFragment fragment;

    SmsPhoneTextWatcher(SMSValidateLoginFragment smsvalidateloginfragment) {
        fragment = smsvalidateloginfragment;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear icon is visible (0) only while the field has text and gone (8) when it is
        // empty.
        if (editable.length() > 0)
            fragment.phoneClearImage.setVisibility(0);
        else
            fragment.phoneClearImage.setVisibility(8);
        // The login button state is recomputed after every edit, including clears.
        fragment.updateLoginButton();
    }
}
