/*
 * Empties the fragment's new password field on click; setting the text to an empty string also
 * runs any text watchers attached to that field.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click listener for clear second field button.
 */
class ClearSecondFieldClickListener implements View.OnClickListener {
    private final ForgetPasswordFirstFragment fragment;

    ClearSecondFieldClickListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.newPasswordEdit.setText("");
    }
}
