/*
 * Hides the soft keyboard when the view is clicked, using the clicked view's application window
 * token.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏键盘点击监听类
 */
class HideKeyboardClickListener implements View.OnClickListener {

    final LoginNewFragmentHD loginFragment;

    HideKeyboardClickListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without arguments, isActive reports whether any view is using the input method; if none
        // is, no hide request is made.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}
