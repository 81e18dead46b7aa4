/*
 * Submit handler of the first registration step. It ignores taps that come within 500 ms of the
 * last accepted tap. Otherwise it checks the account, password, confirm password and agreement box
 * in that order. Only when all pass does it hide the keyboard and open the second step.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterSubmitClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterSubmitClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        long now = System.currentTimeMillis();
        // ignore repeated taps within 500 ms
        if (now - fragment.lastClickTime > 500L)
        {
            // The time is recorded before validation, so a failed attempt also starts a new
            // window: after a tap accepted at 1000 ms, a tap at 1400 is ignored and one at 1600 is
            // accepted.
            fragment.lastClickTime = now;
            if (fragment.validateAccount() && fragment.validatePassword() && fragment.validateConfirmPassword() && fragment.agreeCheckBox.isChecked())
            {
                InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
                if (inputManager.isActive())
                    inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                // the account is made in the SMS-code step, which checks the phone number
                fragment.goToSecondStep();
            }
        }
    }
}
