/*
 * Click handler on the login page that pushes a new RegisterNewAccountFirstFragment through the
 * login fragment's start method, so each click opens an empty form.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Opens the registration page over the login page.
 */
class RegisterButtonClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    RegisterButtonClickListener(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.start(new RegisterNewAccountFirstFragment());
    }
}
