/*
 * Focus listener that runs validatePassword on the registration fragment each time the watched
 * view loses focus; gaining focus does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RegisterPasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterPasswordFocusListener(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
            fragment.validatePassword();
    }
}
