/*
 * When the phone field gains focus, its clear icon is shown only if the field holds text. When the
 * field loses focus, the number is checked through checkPhoneNumber and the icon is hidden, the
 * same way the code field behaves.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SmsPhoneFocusListener implements android.view.View.OnFocusChangeListener {
    final SMSValidateLoginFragment fragment;

    SmsPhoneFocusListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(fragment.phoneEdit.getText().toString()))
                fragment.phoneClearImage.setVisibility(View.VISIBLE);
        } else {
            fragment.checkPhoneNumber();
            fragment.phoneClearImage.setVisibility(View.GONE);
        }
    }
}
