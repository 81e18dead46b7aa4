/*
 * Shows or hides the phone clear icon by focus: on focus it appears only if the phone edit has
 * text, and on losing focus the owner checks the phone number and the icon is hidden.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SMSValidateFocusListener implements View.OnFocusChangeListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateFocusListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(owner.phoneEdit.getText().toString()))
                owner.phoneClearImage.setVisibility(View.VISIBLE);
        } else {
            owner.isPhoneValid();
            owner.phoneClearImage.setVisibility(View.GONE);
        }

    }
}
