package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PasswordCheckFirstFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PasswordCheckFragment fragment;

    PasswordCheckFirstFocusListener(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag)
            fragment.validateOldPassword();
    }
}
