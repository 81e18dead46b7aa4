/*
 * Focus listener that runs validateNewPassword on the password-check fragment each time the
 * watched view loses focus; gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckSecondFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckSecondFocusListener(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
            fragment.validateNewPassword();
    }
}
