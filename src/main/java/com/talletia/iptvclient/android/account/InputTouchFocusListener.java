/*
 * Lets a touch make the validation-code field focusable and then focus it, so a field that starts
 * non-focusable can still be selected by tapping.
 */
package com.talletia.iptvclient.android.account;

import android.view.MotionEvent;
import android.view.View;

class InputTouchFocusListener implements View.OnTouchListener {
    final LoginPopup panel;

    InputTouchFocusListener(LoginPopup loginPopup) {
        panel = loginPopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!panel.validateCodeInput.isFocusable()) {

            panel.validateCodeInput.setFocusableInTouchMode(true);
            panel.validateCodeInput.setFocusable(true);
            if (!panel.validateCodeInput.isFocused()) {
                panel.validateCodeInput.requestFocus();
            }
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs after focus is set.
        return false;
    }
}
