/*
 * Empties the username field of the login fragment when the clear control is clicked, and leaves
 * the password untouched.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * 清除用户名点击监听类，用于处理清除用户名的事件
 */
class ClearUsernameClickListener implements View.OnClickListener {

    final LoginNewFragmentHD loginFragment;

    ClearUsernameClickListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        loginFragment.usernameEdit.setText("");
    }
}
