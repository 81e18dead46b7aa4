package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ClearRegisterAccountClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    ClearRegisterAccountClick(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.accountEdit.setText("");
    }
}
