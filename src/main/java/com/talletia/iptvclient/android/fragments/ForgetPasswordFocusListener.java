/*
 * Validates the new-password field on the forgot-password screen as soon as it loses focus;
 * gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragment fragment;

    ForgetPasswordFocusListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.checkNewPassword();
        }
    }
}
