package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordCheckSecondWatcher
    implements TextWatcher
{

    final PasswordCheckFragment fragment;

    PasswordCheckSecondWatcher(PasswordCheckFragment passwordcheckfragment)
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
            fragment.newPasswordClearIcon.setVisibility(0);
        else
            fragment.newPasswordClearIcon.setVisibility(8);
        fragment.newPasswordResultText.setVisibility(8);
        fragment.updateSubmitButtonState();
    }
}
