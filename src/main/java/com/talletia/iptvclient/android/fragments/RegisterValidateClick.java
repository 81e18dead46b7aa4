package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RegisterValidateClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterValidateClick(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.updateSubmitState();
    }
}
