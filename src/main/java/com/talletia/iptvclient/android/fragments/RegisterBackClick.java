package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterBackClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterBackClick(RegisterNewAccountFirstFragment registerNewAccountFirstFragment)
    {
        fragment = registerNewAccountFirstFragment;
    }

    @Override
    public void onClick(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}
