/*
 * Tapping it asks the login page, through LoginNewFragmentHD.showPage, to show a new first
 * registration step.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Opens the registration page over the login page.
 */
class RegisterButtonClickListener implements View.OnClickListener {
    final LoginNewFragmentHD fragment;

    RegisterButtonClickListener(LoginNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPage(new RegisterNewAccountFirstFragmentHD());
    }
}
