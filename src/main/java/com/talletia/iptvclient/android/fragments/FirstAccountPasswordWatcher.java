/*
 * Watches the password field of the first registration step. After each edit it shows the clear
 * button only while text is present, hides the password error and has the fragment recompute its
 * button state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FirstAccountPasswordWatcher implements TextWatcher {
    final RegisterNewAccountFirstFragment owner;
    FirstAccountPasswordWatcher(RegisterNewAccountFirstFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(editable.length() > 0) {
            this.owner.clearPasswordButton.setVisibility(View.VISIBLE);
        } else {
            this.owner.clearPasswordButton.setVisibility(View.GONE);
        }

        // Any edit hides the error, including one that empties the field.
        this.owner.passwordErrorText.setVisibility(View.GONE);
        this.owner.updateButtonState();
    }
}
