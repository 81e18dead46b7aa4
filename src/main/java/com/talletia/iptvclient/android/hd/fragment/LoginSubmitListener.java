/*
 * Reads the typed username and password into the login fragment and hides the keyboard for both
 * fields. It then hands the credentials to MainActivityHD, together with whether this is a popup
 * login.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.hd.MainActivityHD;

/**
 * 登录提交按钮点击监听类，用于处理登录提交的事件
 */
class LoginSubmitListener implements View.OnClickListener {

    final LoginNewFragmentHD loginFragment;

    LoginSubmitListener(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onClick(View view) {
        loginFragment.username = loginFragment.usernameEdit.getText().toString();
        loginFragment.password = loginFragment.passwordEdit.getText().toString();
        InputMethodManager inputManager = (InputMethodManager) loginFragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A failure while hiding the keyboard is only logged, so the login request still goes
        // ahead.
        try {
            inputManager.hideSoftInputFromWindow(loginFragment.usernameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputManager.hideSoftInputFromWindow(loginFragment.passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger.error("LoginActivity", "Current Focus is null");
        }
        Logger.debug("LoginNewFragmentHD", "before requestLogin" + loginFragment.username);
        // The popup flag is passed before the login request. With any other host activity, the
        // credentials are stored on the fragment but no login is requested.
        if (loginFragment.activity instanceof MainActivityHD) {
            ((MainActivityHD) loginFragment.activity).setPopupLogin(loginFragment.isPopLogin);
            ((MainActivityHD) loginFragment.activity).requestLogin(loginFragment.username, loginFragment.password);
        }
    }
}
