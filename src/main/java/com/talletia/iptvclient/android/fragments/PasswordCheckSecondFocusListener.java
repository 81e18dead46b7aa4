package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckSecondFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckSecondFocusListener(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag)
            fragment.validateNewPassword();
    }
}
