/*
 * On a touch, makes the username field focusable and requests focus if it was not focusable;
 * returning false lets the EditText still handle the touch, so cursor placement and keyboard work
 * normally.
 */
package com.talletia.iptvclient.android.account;

import android.view.MotionEvent;
import android.view.View;

class UsernameTouchListener implements View.OnTouchListener
{
    final LoginPopup popup;

    UsernameTouchListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (!popup.usernameInput.isFocusable())
        {
            popup.usernameInput.setFocusableInTouchMode(true);
            popup.usernameInput.setFocusable(true);
            if (!popup.usernameInput.isFocused())
            {
                popup.usernameInput.requestFocus();
            }
        }
        return false;
    }
}
