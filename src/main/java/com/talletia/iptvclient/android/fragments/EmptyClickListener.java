package com.talletia.iptvclient.android.fragments;

import android.view.View;

class EmptyClickListener
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    EmptyClickListener(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
