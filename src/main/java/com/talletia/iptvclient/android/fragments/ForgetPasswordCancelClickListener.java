/*
 * Leaves the forgot-password screen: it hides the soft keyboard if an input method is active,
 * cancels the countdown timer and pops the fragment back stack.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click listener for cancel button.
 */
class ForgetPasswordCancelClickListener implements View.OnClickListener {
    private final ForgetPasswordFirstFragment fragment;

    ForgetPasswordCancelClickListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        // Cancelling before the pop stops the countdown that SendSmsCodeClickListener starts from
        // running on after this screen is left.
        fragment.countDownTimer.cancel();
        fragment.getFragmentManager().popBackStack();
    }
}
