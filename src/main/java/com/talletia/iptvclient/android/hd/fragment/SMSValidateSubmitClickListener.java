/*
 * Submit on the SMS login screen hides the soft keyboard when an input method is active, then
 * hands over to the owner's openAgreement; no login request is sent here.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SMSValidateSubmitClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateSubmitClickListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        owner.openAgreement();
    }
}
