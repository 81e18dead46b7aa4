/*
 * Validates the account field of the first registration step when the field loses focus. Gaining
 * focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class FirstAccountFocusListener implements View.OnFocusChangeListener {
    final RegisterNewAccountFirstFragment owner;
    FirstAccountFocusListener(RegisterNewAccountFirstFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            this.owner.validateAccount();
        }

    }
}
