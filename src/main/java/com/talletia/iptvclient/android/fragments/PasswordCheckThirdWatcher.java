package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordCheckThirdWatcher
    implements TextWatcher
{

    final PasswordCheckFragment fragment;

    PasswordCheckThirdWatcher(PasswordCheckFragment passwordcheckfragment)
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
            fragment.confirmPasswordClearIcon.setVisibility(0);
        else
            fragment.confirmPasswordClearIcon.setVisibility(8);
        fragment.confirmPasswordResultText.setVisibility(8);
        fragment.updateSubmitButtonState();
    }
}
