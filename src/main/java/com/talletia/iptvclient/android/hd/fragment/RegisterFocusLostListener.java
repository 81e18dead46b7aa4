package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * Runs checkConfirmPassword whenever the watched view loses focus; gaining focus does nothing, and
 * the check's result is not used here.
 */
class RegisterFocusLostListener implements OnFocusChangeListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterFocusLostListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            registerFragment.checkConfirmPassword();
        }
    }

}
