package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterBackClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterBackClick(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onClick(View view)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}
