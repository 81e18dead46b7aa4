/*
 * Runs the owner's new-password check only when the watched view loses focus; gaining focus does
 * nothing, so the check happens once the user leaves the field.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RegisterFirstFocusListener implements View.OnFocusChangeListener {
    final RegisterNewAccountFirstFragmentHD owner;

    RegisterFirstFocusListener(RegisterNewAccountFirstFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            owner.checkNewPassword();
        }

    }
}
