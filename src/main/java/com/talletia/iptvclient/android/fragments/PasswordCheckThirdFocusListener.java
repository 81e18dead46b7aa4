/*
 * Focus listener that runs validateConfirmPassword on the password-check fragment each time the
 * watched view loses focus; gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckThirdFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckThirdFocusListener(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
            fragment.validateConfirmPassword();
    }
}
