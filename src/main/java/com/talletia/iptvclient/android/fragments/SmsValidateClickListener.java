/*
 * Click listener whose only effect is to ask the SMS login fragment to update its login button
 * state.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SmsValidateClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsValidateClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updateLoginButton();
    }
}
