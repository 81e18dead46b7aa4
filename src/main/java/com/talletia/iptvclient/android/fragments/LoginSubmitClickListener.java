/*
 * Starts login from the form. It copies the username and password into the fragment, then shows
 * the input tip dialog and stops if either is empty. Otherwise it hides the keyboard, shows the
 * progress dialog if one exists and calls requestLogin.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.log.Logger;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginSubmitClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("LoginNewFragment", "txtLoginOnCLICK=========================================");
        fragment.userName = fragment.usernameEdit.getText().toString();
        fragment.password = fragment.passwordEdit.getText().toString();
        // Only zero-length text is rejected; a password made of spaces passes.
        if (TextUtils.isEmpty(fragment.userName) || TextUtils.isEmpty(fragment.password)) {
            fragment.showInputTipDialog();
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard is wrapped so a failure there is only logged and login still goes
        // ahead.
        try {
            inputMethodManager.hideSoftInputFromWindow(fragment.usernameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger.error("LoginActivity", "Current Focus is null");
        }

        Logger.debug("LoginNewFragment", "before requestLogin" + fragment.userName);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.show();
        }
        fragment.requestLogin(fragment.userName, fragment.password);
    }
}
