/*
 * Back button for the SMS login fragment. If the input method is active it hides the soft
 * keyboard, then pops the fragment back stack to return to the previous screen without using
 * anything that was typed.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SmsBackClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsBackClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}
