package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordCheckSecondWatcher
    implements TextWatcher
{

    final PasswordCheckFragment fragment;

    PasswordCheckSecondWatcher(PasswordCheckFragment passwordCheckFragment)
    {
        fragment = passwordCheckFragment;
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
            fragment.newPasswordClearIcon.setVisibility(0);
        else
            fragment.newPasswordClearIcon.setVisibility(8);
        fragment.newPasswordResultText.setVisibility(8);
        fragment.updateSubmitButtonState();
    }
}
