/*
 * Keeps the password clear button in step with the field: shown while any text is present, gone
 * when the field is empty. The login button state is then re-evaluated after every change.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 密码输入框文本变化监听类，用于监听密码的输入变化
 */
class PasswordTextWatcher implements TextWatcher {

    final LoginNewFragmentHD loginFragment;

    PasswordTextWatcher(LoginNewFragmentHD loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            loginFragment.passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            loginFragment.passwordClearButton.setVisibility(View.GONE);
        }
        // Called on every change, including clearing, so the login button reflects the latest
        // text.
        loginFragment.updateLoginButton();
    }
}
