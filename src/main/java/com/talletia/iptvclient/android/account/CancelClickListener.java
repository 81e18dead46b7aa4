/*
 * Handles the popup's cancel button: stops the code countdown, hides the soft keyboard if the
 * input method is active, then dismisses the popup, which also restores the activity window's full
 * brightness.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CancelClickListener implements View.OnClickListener
{
    final LoginPopup popup;

    CancelClickListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.validateCodeTimer.cancel();
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        popup.dismiss();
    }
}
