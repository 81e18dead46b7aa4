/*
 * On click, hides the soft keyboard if the input method is active and then opens the customer
 * service agreement from the SMS login fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SmsKeyboardHideClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsKeyboardHideClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.openCustomerServiceAgreement();
    }
}
