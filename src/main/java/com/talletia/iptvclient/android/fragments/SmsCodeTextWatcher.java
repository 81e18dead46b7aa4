/*
 * Watches the SMS code field. After every edit it shows or hides the clear icon by text length and
 * asks the fragment to update the login button; the before and during hooks do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SmsCodeTextWatcher implements TextWatcher {
    final SMSValidateLoginFragment fragment;

    SmsCodeTextWatcher(SMSValidateLoginFragment smsValidateLoginFragment) {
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
        // The clear icon is visible only while the code field has text and gone when it is empty.
        if (editable.length() > 0)
            fragment.validateCodeClearImage.setVisibility(View.VISIBLE);
        else
            fragment.validateCodeClearImage.setVisibility(View.GONE);
        // This also runs when an edit empties the field, so the button state always matches the
        // current text.
        fragment.updateLoginButton();
    }
}
