/*
 * Manages the phone number field's clear button and validation on focus changes. Gaining focus
 * shows the button only if the field has text. Losing focus runs checkPhoneNum and hides the
 * button.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

/**
 * Focus listener for phone number input field.
 */
class ForgetPasswordAccountFocusListener implements View.OnFocusChangeListener {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordAccountFocusListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(fragment.phoneNumEdit.getText().toString())) {
                fragment.phoneNumClearImage.setVisibility(View.VISIBLE);
            }
        } else {
            // checkPhoneNum's return value is not used here.
            fragment.checkPhoneNum();
            fragment.phoneNumClearImage.setVisibility(View.GONE);
        }
    }
}
