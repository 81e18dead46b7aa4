/*
 * Empties the login fragment's username field on tap, which fires that field's text change
 * listeners.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class LoginClearAccountClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginClearAccountClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.usernameEdit.setText("");
    }
}
