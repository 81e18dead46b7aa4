package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordCheckThirdWatcher
    implements TextWatcher
{

    final PasswordCheckFragment fragment;

    PasswordCheckThirdWatcher(PasswordCheckFragment passwordCheckFragment)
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
            fragment.confirmPasswordClearIcon.setVisibility(0);
        else
            fragment.confirmPasswordClearIcon.setVisibility(8);
        fragment.confirmPasswordResultText.setVisibility(8);
        fragment.updateSubmitButtonState();
    }
}
