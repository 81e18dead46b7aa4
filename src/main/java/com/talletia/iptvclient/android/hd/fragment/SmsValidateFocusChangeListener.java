/*
 * Manages the code field's clear control as focus changes. On gaining focus, the control is shown
 * only if the field has text. On losing focus, the code is checked with isCodeValid and the
 * control is hidden.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SmsValidateFocusChangeListener implements View.OnFocusChangeListener {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateFocusChangeListener(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(this.fragment.codeEdit.getText().toString())) {
                this.fragment.codeClearImage.setVisibility(View.VISIBLE);
            }
            return;
        }
        this.fragment.isCodeValid();
        this.fragment.codeClearImage.setVisibility(View.GONE);
    }
}
