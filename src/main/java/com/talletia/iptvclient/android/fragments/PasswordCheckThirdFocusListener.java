package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckThirdFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckThirdFocusListener(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag)
            fragment.validateConfirmPassword();
    }
}
