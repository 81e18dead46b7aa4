/*
 * Shows the phone field's clear icon when the field gains focus while it holds text. On losing
 * focus it runs isPhoneValid and hides the icon whatever the result.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.talletia.androidsdk.common.util.StringUtils;

class RegisterAccountFocusListener implements OnFocusChangeListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterAccountFocusListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // If the field is empty on focus, the icon is left as it was.
            if (!StringUtils.isEmpty(registerFragment.phoneNumEdit.getText()
                    .toString()))
                registerFragment.phoneClearImage.setVisibility(View.VISIBLE);
        } else {
            // The boolean returned by isPhoneValid is not used here.
            registerFragment.isPhoneValid();
            registerFragment.phoneClearImage.setVisibility(View.GONE);
        }
    }

}
