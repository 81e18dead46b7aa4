/*
 * Leaves the second registration step. It hides the soft keyboard if the input method is active,
 * cancels the SMS countdown timer, then pops the fragment back stack.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SecondAccountCancelListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragment owner;
    SecondAccountCancelListener(RegisterNewAccountSecondFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if(inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        // Cancelled before popping, so the timer stops when the fragment leaves.
        this.owner.countDownTimer.cancel();
        this.owner.getFragmentManager().popBackStack();
    }
}
