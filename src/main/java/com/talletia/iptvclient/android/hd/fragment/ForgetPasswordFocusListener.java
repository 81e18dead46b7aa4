package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordFocusListener(ForgetPasswordFirstFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Show the clear button when having focus and text is not empty.
            String phoneNum = fragment.phoneNumberEdit.getText().toString();
            if (!StringUtils.isEmpty(phoneNum)) {
                fragment.phoneNumberClearImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Check phone number.
            fragment.checkPhoneNumber();

            // Hide clear button when not having focus.
            fragment.phoneNumberClearImage.setVisibility(View.GONE);
        }
    }
}
