/*
 * After each edit of the field it watches, shows the new password clear button when there is any
 * text and hides it when the field is empty. It also hides the new password result message and
 * recomputes the next button.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for new password field.
 */
class ForgetPasswordAccountTextWatcher implements TextWatcher {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordAccountTextWatcher(ForgetPasswordFirstFragment fragment) {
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
            fragment.newPasswordClearImage.setVisibility(View.VISIBLE);
        } else {
            fragment.newPasswordClearImage.setVisibility(View.GONE);
        }
        // The result text is hidden on every edit, so a previous validation message goes away as
        // soon as the input changes, even if the edit leaves the field non-empty.
        fragment.newPasswordResultText.setVisibility(View.GONE);
        fragment.updateNextButton();
    }
}
