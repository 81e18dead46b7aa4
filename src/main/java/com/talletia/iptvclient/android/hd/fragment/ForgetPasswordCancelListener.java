/*
 * Cancel handler for ForgetPasswordFirstFragmentHD: it hides the soft keyboard when an input
 * method is active, stops the fragment's countdown timer, then calls fragment.goBack.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ForgetPasswordCancelListener implements View.OnClickListener {
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordCancelListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // hide softinput window
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // The countdown is cancelled first because a CountDownTimer keeps ticking after its screen
        // is left unless it is stopped.
        fragment.countDownTimer.cancel();
        fragment.goBack();
    }
}
