/*
 * Runs checkConfirmPassword when the watched field loses focus, so the confirmation is checked on
 * leaving the field rather than on each keystroke. Gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Focus listener for confirm password validation.
 */
class ForgetPasswordFocusValidateListener implements View.OnFocusChangeListener {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordFocusValidateListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.checkConfirmPassword();
        }
    }
}
