/*
 * Empties the password field of the login fragment when the clear control is clicked, and leaves
 * the username untouched.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 清除密码点击监听类，用于处理清除密码的事件
 */
class ClearPasswordClickListener implements View.OnClickListener {

    final LoginNewFragmentHD loginFragment;

    ClearPasswordClickListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        loginFragment.passwordEdit.setText("");
    }
}
