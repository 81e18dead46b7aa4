/*
 * On the first touch, makes the password field focusable and requests focus for it. It returns
 * false so the touch still reaches the view's normal handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 焦点触摸监听类，用于处理密码输入框的焦点获取事件
 */
class FocusTouchListener implements View.OnTouchListener {

    final LoginNewFragmentHD loginFragment;

    FocusTouchListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Once the field is focusable, later touches do nothing here.
        if (!loginFragment.passwordEdit.isFocusable()) {
            loginFragment.passwordEdit.setFocusableInTouchMode(true);
            loginFragment.passwordEdit.setFocusable(true);
            if (!loginFragment.passwordEdit.isFocused()) {
                loginFragment.passwordEdit.requestFocus();
            }
        }
        return false;
    }
}
