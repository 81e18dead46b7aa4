/*
 * Runs checkAlwaysPass when the watched field loses focus, and gaining focus does nothing. The
 * fragment decides which field it is attached to.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Focus listener that validates the field when it loses focus.
 */
class ForgetPasswordFocusNextListener implements View.OnFocusChangeListener {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordFocusNextListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.checkAlwaysPass();
        }
    }
}
