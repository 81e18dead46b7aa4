/*
 * Clears the phone field and sets the fragment's phoneNumber to empty, so a later obtain-code
 * click sends no request.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SmsPhoneClearClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsPhoneClearClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.phoneEdit.setText("");
        fragment.phoneNumber = "";
    }
}
