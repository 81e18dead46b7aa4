package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * On a touch, makes confirmPasswordEdit focusable and requests focus for it if it is not focusable
 * yet.
 */
class RegisterPasswordTouchListener implements OnTouchListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterPasswordTouchListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // After the first touch the field is focusable, so later touches skip this block.
        if (!registerFragment.confirmPasswordEdit.isFocusable()) {
            registerFragment.confirmPasswordEdit
                    .setFocusableInTouchMode(true);
            registerFragment.confirmPasswordEdit.setFocusable(true);
            if (!registerFragment.confirmPasswordEdit.isFocused()) {
                registerFragment.confirmPasswordEdit.requestFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the field still receives the touch and
        // handles it normally.
        return false;
    }

}
