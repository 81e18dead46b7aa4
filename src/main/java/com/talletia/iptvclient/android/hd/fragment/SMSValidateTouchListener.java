/*
 * On a touch, makes the owner's phone edit focusable in touch mode and focuses it if it was not
 * focusable yet; returning false leaves the touch to the view's normal handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

class SMSValidateTouchListener implements View.OnTouchListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateTouchListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!owner.phoneEdit.isFocusable()) {
            owner.phoneEdit.setFocusableInTouchMode(true);
            owner.phoneEdit.setFocusable(true);
            if (!owner.phoneEdit.isFocused()) {
                owner.phoneEdit.requestFocus();
            }
        }

        return false;
    }
}
