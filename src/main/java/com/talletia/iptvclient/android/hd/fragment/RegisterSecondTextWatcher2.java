/*
 * Text watcher that asks the owner to refresh its submit state after every edit, so the submit
 * control follows the current input; the before and during hooks do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterSecondTextWatcher2 implements TextWatcher {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondTextWatcher2(RegisterNewAccountSecondFragmentHD outer) {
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
        owner.refreshSubmitState();
    }
}
