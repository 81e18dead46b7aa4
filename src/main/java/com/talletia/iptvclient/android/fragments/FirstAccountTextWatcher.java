/*
 * Watches the account field of the first registration step. After each edit it shows the clear
 * button only while text is present, hides the account error and has the fragment recompute its
 * button state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FirstAccountTextWatcher implements TextWatcher {
    final RegisterNewAccountFirstFragment owner;
    FirstAccountTextWatcher(RegisterNewAccountFirstFragment owner) {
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
            this.owner.clearAccountButton.setVisibility(View.VISIBLE);
        } else {
            this.owner.clearAccountButton.setVisibility(View.GONE);
        }

        // Any edit hides the error, including one that empties the field.
        this.owner.accountErrorText.setVisibility(View.GONE);
        this.owner.updateButtonState();
    }
}
