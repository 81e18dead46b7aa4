/*
 * Clears the SMS verification code field when its clear icon is clicked; the fragment's stored
 * code values are not changed here.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SmsCodeClearClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsCodeClearClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.validateCodeEdit.setText("");
    }
}
