/*
 * Text watcher that, after each edit, shows the clear icon only while there is text, hides the
 * password result text and asks the owner to recompute its Next button.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterFirstTextWatcher2 implements TextWatcher {
    final RegisterNewAccountFirstFragmentHD owner;

    RegisterFirstTextWatcher2(RegisterNewAccountFirstFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text (length 0) hides the clear icon with GONE, which also frees its layout space.
        if (editable.length() > 0) {
            owner.newPasswordClearImage.setVisibility(View.VISIBLE);
        } else {
            owner.newPasswordClearImage.setVisibility(View.GONE);
        }

        // Hidden on every edit, empty or not, so an earlier result stays off until the owner shows
        // it again.
        owner.newPasswordResultText.setVisibility(View.GONE);
        owner.updateNextButton();
    }
}
