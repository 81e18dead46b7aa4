/*
 * On a touch, makes the owner's validation-code edit focusable in touch mode and focuses it, then
 * returns false so the touch still reaches the view's normal handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

class RegisterSecondTouchListener implements View.OnTouchListener {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondTouchListener(RegisterNewAccountSecondFragmentHD outer) {
        owner = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Once the edit is focusable this block is skipped, so later touches only pass through.
        if (!owner.validateCodeEdit.isFocusable()) {
            owner.validateCodeEdit.setFocusableInTouchMode(true);
            owner.validateCodeEdit.setFocusable(true);
            if (!owner.validateCodeEdit.isFocused()) {
                owner.validateCodeEdit.requestFocus();
            }
        }

        return false;
    }
}
