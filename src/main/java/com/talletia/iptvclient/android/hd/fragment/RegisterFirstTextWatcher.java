/*
 * On each text change of the watched field, shows confirmPasswordClearImage while there is text
 * and hides it when the field is empty. It then hides the confirm-password result message and
 * re-evaluates the next button.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterFirstTextWatcher implements TextWatcher {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterFirstTextWatcher(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void afterTextChanged(Editable s) {
        // A length of 0, for example after the last character is deleted, hides the icon.
        if (s.length() > 0) {
            registerFragment.confirmPasswordClearImage
                    .setVisibility(View.VISIBLE);
        } else {
            registerFragment.confirmPasswordClearImage.setVisibility(View.GONE);
        }
        // Any earlier result message is hidden on every edit, so an outdated check result is not
        // left showing.
        registerFragment.confirmPasswordResultText.setVisibility(View.GONE);
        registerFragment.updateNextButton();

    }

}
