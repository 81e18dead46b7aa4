/*
 * When the SMS code field gains focus, its clear icon is shown only if the field already holds
 * text. When the field loses focus, the code is checked through checkValidateCode and the icon is
 * hidden.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SmsCodeFocusListener implements android.view.View.OnFocusChangeListener {
    final SMSValidateLoginFragment fragment;

    SmsCodeFocusListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(fragment.validateCodeEdit.getText().toString()))
                fragment.validateCodeClearImage.setVisibility(View.VISIBLE);
        } else {
            // Checking on focus loss marks a bad code as soon as the user leaves the field, not
            // only when login is pressed.
            fragment.checkValidateCode();
            fragment.validateCodeClearImage.setVisibility(View.GONE);
        }
    }
}
