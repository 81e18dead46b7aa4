/*
 * When the watched view loses focus, calls the owner's hasInputCode and discards its result, so
 * the call runs only for what it does on the owner.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RegisterSecondFocusListener implements View.OnFocusChangeListener {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondFocusListener(RegisterNewAccountSecondFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            owner.hasInputCode();
        }

    }
}
