/*
 * On any touch, makes phoneNumEdit focusable and focused if it is not yet focusable.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RegisterAccountTouchListener implements OnTouchListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterAccountTouchListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Once the field is focusable this block is skipped, so the switch happens only on the
        // first touch.
        if (!registerFragment.phoneNumEdit.isFocusable()) {
            registerFragment.phoneNumEdit
                    .setFocusableInTouchMode(true);
            registerFragment.phoneNumEdit.setFocusable(true);
            if (!registerFragment.phoneNumEdit.isFocused()) {
                registerFragment.phoneNumEdit.requestFocus();
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

}
