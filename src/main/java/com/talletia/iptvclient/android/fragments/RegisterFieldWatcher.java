package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterFieldWatcher
    implements TextWatcher
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterFieldWatcher(RegisterNewAccountFirstFragment registerNewAccountFirstFragment)
    {
        fragment = registerNewAccountFirstFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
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
