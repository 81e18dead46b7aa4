/*
 * Cancel action for the second registration step: hides the soft keyboard if an input method is
 * active, stops the owner's countdown timer and navigates back.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterSecondCancelClickListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondCancelClickListener(RegisterNewAccountSecondFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        // The timer is cancelled before goBack so it is not left running after this screen is
        // left.
        owner.countDownTimer.cancel();
        owner.goBack();
    }
}
