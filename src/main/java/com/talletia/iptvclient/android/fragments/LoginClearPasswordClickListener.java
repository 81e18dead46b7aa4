/*
 * Empties the login fragment's password field on tap, which fires that field's text change
 * listeners.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class LoginClearPasswordClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginClearPasswordClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.passwordEdit.setText("");
    }
}
