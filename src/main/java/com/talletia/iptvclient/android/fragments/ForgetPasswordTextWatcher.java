/*
 * Recomputes the next button through updateNextButton after every edit of the field it watches. It
 * changes no clear button or message, and its other two callbacks are empty.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that refreshes the next button state.
 */
class ForgetPasswordTextWatcher implements TextWatcher {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordTextWatcher(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateNextButton();
    }
}
