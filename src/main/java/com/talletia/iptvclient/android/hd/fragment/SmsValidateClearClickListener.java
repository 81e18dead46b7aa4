/*
 * Clears the phone number on the SMS login page, emptying both the input field and the stored
 * phoneNumber so the two stay in step.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SmsValidateClearClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateClearClickListener(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.phoneEdit.setText("");
        this.fragment.phoneNumber = "";
    }
}
