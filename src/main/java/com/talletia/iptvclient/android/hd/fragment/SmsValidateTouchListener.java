/*
 * On first touch, makes the verification code field focusable and moves focus to it if needed. The
 * touch is never consumed, so the field still gets its normal touch handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

class SmsValidateTouchListener implements View.OnTouchListener {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateTouchListener(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Once the field is focusable, later touches skip this block.
        if (!this.fragment.codeEdit.isFocusable()) {
            this.fragment.codeEdit.setFocusableInTouchMode(true);
            this.fragment.codeEdit.setFocusable(true);
            if (!this.fragment.codeEdit.isFocused()) {
                this.fragment.codeEdit.requestFocus();
                return false;
            }
        }
        return false;
    }
}
