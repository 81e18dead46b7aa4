package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the next button state when the text changes.
 */
class ForgetPasswordRefreshWatcher implements TextWatcher {

    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordRefreshWatcher(ForgetPasswordFirstFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Update next button state.
        fragment.updateNextButtonState();
    }
}
