package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * On each text change of the watched field, shows phoneClearImage while there is text and hides it
 * when the field is empty.
 */
class RegisterSecondTextWatcher implements TextWatcher {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterSecondTextWatcher(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            registerFragment.phoneClearImage.setVisibility(View.VISIBLE);
        } else
            registerFragment.phoneClearImage.setVisibility(View.GONE);
        // updateNextButton runs on every change, empty or not; for example, deleting the last
        // character hides the icon and still rechecks the button.
        registerFragment.updateNextButton();
    }

}
