package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SmsKeyboardHideClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsKeyboardHideClickListener(SMSValidateLoginFragment smsvalidateloginfragment) {
        fragment = smsvalidateloginfragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager) view.getContext().getSystemService("input_method");
        // The keyboard is hidden only while the input method is active, and then the customer
        // service agreement opens.
        if (inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.openCustomerServiceAgreement();
    }
}
