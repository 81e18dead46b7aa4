/*
 * Hides the soft keyboard, then calls the registration fragment's goBack.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class RegisterAccountNextListener implements OnClickListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterAccountNextListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onClick(View view) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputManager = (InputMethodManager) view
                .getContext().getSystemService("input_method");
        // The keyboard is hidden for the clicked view's window only when the input method reports
        // itself active; flag 0 requests no special hide behaviour.
        if (inputManager.isActive())
            inputManager.hideSoftInputFromWindow(
                    view.getApplicationWindowToken(), 0);
        registerFragment.goBack();
    }

}
