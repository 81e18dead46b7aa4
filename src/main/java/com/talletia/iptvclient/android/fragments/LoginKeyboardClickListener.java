/*
 * Hides the soft keyboard when the input method is active, then leaves the login screen through
 * the fragment's goBack.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginKeyboardClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginKeyboardClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        this.fragment.goBack();
    }
}
