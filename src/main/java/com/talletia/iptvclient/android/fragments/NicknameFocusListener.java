/*
 * Shows the nickname field's clear button on focus gain only when the field already has text, and
 * hides it whenever focus leaves.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class NicknameFocusListener implements View.OnFocusChangeListener {
    final AccountChangeNicknameFragment fragment;

    NicknameFocusListener(AccountChangeNicknameFragment f) {
        fragment = f;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus while the text is empty leaves the button's visibility unchanged.
            if (!StringUtils.isEmpty(fragment.nicknameEdit.getText().toString()))
                fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.GONE);
        }
    }
}
