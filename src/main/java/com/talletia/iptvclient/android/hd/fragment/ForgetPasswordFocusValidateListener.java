/*
 * Runs fragment.checkConfirmPassword each time the watched view loses focus and ignores its return
 * value; gaining focus triggers nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordFocusValidateListener implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordFocusValidateListener(ForgetPasswordFirstFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.checkConfirmPassword();
        }
    }
}
