/*
 * Keeps the new-password controls of ForgetPasswordFirstFragmentHD in step with edits. After each
 * change the clear icon shows only while the text is non-empty, the earlier check result is
 * hidden, and the next button state is recomputed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * New password input watcher.
 */
class ForgetPasswordAccountWatcher implements TextWatcher {

    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordAccountWatcher(ForgetPasswordFirstFragmentHD fragment) {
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
        // Show or hide clear button.
        if (s.length() > 0) {
            fragment.newPasswordClearImage.setVisibility(View.VISIBLE);
        } else {
            fragment.newPasswordClearImage.setVisibility(View.GONE);
        }

        // Hides any old result as soon as the text changes, because it no longer describes the
        // current input.
        fragment.newPasswordResultText.setVisibility(View.GONE);

        // Update next button state.
        fragment.updateNextButtonState();
    }
}
