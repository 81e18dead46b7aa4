package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RegisterPasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterPasswordFocusListener(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag)
            fragment.validatePassword();
    }
}
