/*
 * Shows the name field's clear control only while the field holds text, and re-checks its
 * visibility after every edit.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class STBChangeNameInputWatcher implements TextWatcher {
    final STBChangeNameFragmentHD fragment;

    STBChangeNameInputWatcher(STBChangeNameFragmentHD fragment) {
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
        // GONE rather than INVISIBLE, so an empty field frees the space the control takes;
        // deleting the last character hides it.
        if (s.length() > 0) {
            this.fragment.clearImage.setVisibility(View.VISIBLE);
        } else {
            this.fragment.clearImage.setVisibility(View.GONE);
        }
    }
}
