/*
 * Receives focus changes and ignores each of them; the login fragment passed to the constructor is
 * stored but never read.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 输入框焦点变化监听类，不做处理
 */
class UsernameFocusListener implements View.OnFocusChangeListener {

    final LoginNewFragmentHD loginFragment;

    UsernameFocusListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
