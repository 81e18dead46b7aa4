/*
 * Focus listener that runs validateOldPassword on the password-check fragment each time the
 * watched view loses focus; gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckFirstFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckFirstFocusListener(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
            fragment.validateOldPassword();
    }
}
