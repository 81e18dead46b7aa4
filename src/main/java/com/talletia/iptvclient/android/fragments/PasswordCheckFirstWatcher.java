package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordCheckFirstWatcher
    implements TextWatcher
{

    final PasswordCheckFragment fragment;

    PasswordCheckFirstWatcher(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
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
            fragment.oldPasswordClearIcon.setVisibility(0);
        else
            fragment.oldPasswordClearIcon.setVisibility(8);
        fragment.confirmResultText.setVisibility(8);
        fragment.updateSubmitButtonState();
    }
}
