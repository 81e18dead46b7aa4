/*
 * Handles the login page's back control. Every click hides the keyboard. The page is left only for
 * a popup login: by popping the fragment inside MainActivityHD, or by finishing any other host
 * activity.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.hd.MainActivityHD;

/**
 * 点击时隐藏键盘，弹出式登录时关闭登录页
 */
class LoginBackClickListener implements View.OnClickListener {

    final LoginNewFragmentHD loginFragment;

    LoginBackClickListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        // For a login that is not a popup, the click only hides the keyboard.
        if (loginFragment.isPopLogin) {
            if (loginFragment.activity instanceof MainActivityHD) {
                loginFragment.pop();
            } else {
                loginFragment.activity.finish();
            }
        }
    }
}
