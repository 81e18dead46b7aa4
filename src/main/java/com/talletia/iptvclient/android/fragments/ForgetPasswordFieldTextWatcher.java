/*
 * After each edit of the field it watches, shows the phone number clear button when there is any
 * text and hides it when empty, then recomputes the next button.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for phone number field.
 */
class ForgetPasswordFieldTextWatcher implements TextWatcher {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordFieldTextWatcher(ForgetPasswordFirstFragment fragment) {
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
        if (s.length() > 0) {
            fragment.phoneNumClearImage.setVisibility(View.VISIBLE);
        } else {
            fragment.phoneNumClearImage.setVisibility(View.GONE);
        }
        // Unlike the two password watchers, this one leaves any result message visible.
        fragment.updateNextButton();
    }
}
