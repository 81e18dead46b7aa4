/*
 * On a touch, makes the password field focusable and requests focus if it was not focusable;
 * returning false lets the EditText still handle the touch, so cursor placement and keyboard work
 * normally.
 */
package com.talletia.iptvclient.android.account;

import android.view.MotionEvent;
import android.view.View;

class PasswordTouchListener implements View.OnTouchListener
{
    final LoginPopup popup;

    PasswordTouchListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (!popup.passwordInput.isFocusable())
        {
            popup.passwordInput.setFocusableInTouchMode(true);
            popup.passwordInput.setFocusable(true);
            if (!popup.passwordInput.isFocused())
            {
                popup.passwordInput.requestFocus();
            }
        }
        return false;
    }
}
