/*
 * Shows the username clear button whenever the username field holds text and hides it (GONE) once
 * the field is empty; only afterTextChanged does any work.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountTextWatcher implements TextWatcher {
    final LoginNewFragment fragment;

    LoginAccountTextWatcher(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            fragment.usernameClear.setVisibility(View.VISIBLE);
        } else {
            fragment.usernameClear.setVisibility(View.GONE);
        }
    }
}
