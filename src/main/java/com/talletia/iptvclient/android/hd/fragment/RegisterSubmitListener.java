/*
 * Moves registration to its second step only when isPhoneValid, checkNewPassword and
 * checkConfirmPassword all pass and rememberToggle is checked.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class RegisterSubmitListener implements OnClickListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterSubmitListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onClick(View view) {
        // && stops at the first failing check, so an invalid phone skips the password checks; if
        // any check fails, the keyboard stays open and nothing else happens here.
        if (registerFragment.isPhoneValid()
                && registerFragment.checkNewPassword()
                && registerFragment.checkConfirmPassword()
                && registerFragment.rememberToggle.isChecked()) {
            // "input_method" is Context.INPUT_METHOD_SERVICE; the keyboard is hidden before going
            // to the next step.
            InputMethodManager inputManager = (InputMethodManager) view
                    .getContext().getSystemService("input_method");
            if (inputManager.isActive())
                inputManager.hideSoftInputFromWindow(
                        view.getApplicationWindowToken(), 0);
            registerFragment.goToSecondStep();
        }
    }

}
