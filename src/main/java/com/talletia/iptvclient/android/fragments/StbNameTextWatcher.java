/*
 * After each edit, shows the rename field's clear icon while the field holds text and removes it
 * when the field is empty. Unlike the SMS watchers, it does not change any button state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class StbNameTextWatcher implements TextWatcher {
    final STBChangeNameFragment fragment;

    StbNameTextWatcher(STBChangeNameFragment stbChangeNameFragment) {
        fragment = stbChangeNameFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // GONE is used instead of INVISIBLE, so the hidden icon also gives up its layout space.
        if (editable.length() > 0)
            fragment.clearImage.setVisibility(View.VISIBLE);
        else
            fragment.clearImage.setVisibility(View.GONE);
    }
}
