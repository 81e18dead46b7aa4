/*
 * Hides the soft keyboard for the clicked view's window, then opens the service agreement through
 * the registration fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class RegisterPasswordNextListener implements OnClickListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterPasswordNextListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onClick(View view) {
        // "input_method" is Context.INPUT_METHOD_SERVICE, and the keyboard is hidden only when the
        // input method reports itself active.
        InputMethodManager inputManager = (InputMethodManager) view
                .getContext().getSystemService("input_method");
        if (inputManager.isActive())
            inputManager.hideSoftInputFromWindow(
                    view.getApplicationWindowToken(), 0);
        registerFragment.openServiceAgreement();
    }

}
