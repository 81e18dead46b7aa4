package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterFieldWatcher
    implements TextWatcher
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterFieldWatcher(RegisterNewAccountFirstFragment registernewaccountfirstfragment)
    {
        fragment = registernewaccountfirstfragment;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (editable.length() > 0)
            fragment.nameClearIcon.setVisibility(0);
        else
            fragment.nameClearIcon.setVisibility(8);
        fragment.updateSubmitState();
    }
}
