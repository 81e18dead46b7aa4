/*
 * After each edit of the field it watches, shows the confirm password clear button when there is
 * any text and hides it when the field is empty. It also hides the confirm password result message
 * and recomputes the next button.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for confirm password field.
 */
class ForgetPasswordCodeTextWatcher implements TextWatcher {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordCodeTextWatcher(ForgetPasswordFirstFragment fragment) {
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
            fragment.confirmPasswordClearImage.setVisibility(View.VISIBLE);
        } else {
            fragment.confirmPasswordClearImage.setVisibility(View.GONE);
        }
        // Hidden on every edit, so an earlier mismatch message disappears as soon as the
        // confirmation input changes, even before it is checked again.
        fragment.confirmPasswordResultText.setVisibility(View.GONE);
        fragment.updateNextButton();
    }
}
