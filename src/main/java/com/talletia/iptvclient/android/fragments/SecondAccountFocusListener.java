/*
 * Runs the fragment's validation-code check when the field loses focus. The boolean result is
 * discarded, so only the check's own side effects count.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class SecondAccountFocusListener implements View.OnFocusChangeListener {
    final RegisterNewAccountSecondFragment owner;
    SecondAccountFocusListener(RegisterNewAccountSecondFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            this.owner.hasValidateCode();
        }

    }
}
