/*
 * Text watcher for the nickname field that shows the fragment's clear button while the text is
 * non-empty and hides it when the text is empty. Only afterTextChanged acts.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NicknameTextWatcher implements TextWatcher {
    final AccountChangeNicknameFragmentHD fragment;

    NicknameTextWatcher(AccountChangeNicknameFragmentHD fragment) {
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
            fragment.nicknameClear.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also removes the button's space from the layout.
            fragment.nicknameClear.setVisibility(View.GONE);
        }
    }
}
