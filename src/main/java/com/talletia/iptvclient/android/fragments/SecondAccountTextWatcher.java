/*
 * Text watcher that has the second registration fragment recompute its button state after every
 * edit. The before-change and on-change hooks do nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class SecondAccountTextWatcher implements TextWatcher {
    final RegisterNewAccountSecondFragment owner;
    SecondAccountTextWatcher(RegisterNewAccountSecondFragment owner) {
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
        this.owner.updateButtonState();
    }
}
