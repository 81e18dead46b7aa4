/*
 * Shows the host fragment's clear button while the watched text has any characters, and hides it
 * once the text is emptied, checking after each edit finishes.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearButtonWatcher implements TextWatcher {
    final AccountChangeNicknameFragment host;

    ClearButtonWatcher(AccountChangeNicknameFragment fragment) { this.host = fragment; }
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field of length 0 takes the GONE branch, so the button also gives up its layout
        // space.
        if (editable.length() > 0)
            host.clearButton.setVisibility(View.VISIBLE);
        else {
            host.clearButton.setVisibility(View.GONE);
        }
    }
}
