/*
 * On a touch, makes the owner's new-password edit focusable and focuses it, then returns false so
 * the touch still reaches the view's normal handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

class RegisterFirstTouchListener implements View.OnTouchListener {
    final RegisterNewAccountFirstFragmentHD owner;

    RegisterFirstTouchListener(RegisterNewAccountFirstFragmentHD outer) {
        owner = outer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Once the edit is focusable this block is skipped, so later touches only pass through.
        if (!owner.newPasswordEdit.isFocusable()) {
            owner.newPasswordEdit.setFocusableInTouchMode(true);
            owner.newPasswordEdit.setFocusable(true);
            if (!owner.newPasswordEdit.isFocused()) {
                owner.newPasswordEdit.requestFocus();
            }
        }

        return false;
    }
}
