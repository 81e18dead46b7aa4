/*
 * Text watcher for the password-check fragment; only afterTextChanged has a body. After each edit
 * it shows newPasswordClearIcon while the text is non-empty, and sets it GONE, taking no layout
 * space, when the text is empty. It then hides newPasswordResultText and has the fragment
 * recompute the submit button state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
            fragment.newPasswordClearIcon.setVisibility(View.VISIBLE);
        else
            fragment.newPasswordClearIcon.setVisibility(View.GONE);
        fragment.newPasswordResultText.setVisibility(View.GONE);
        fragment.updateSubmitButtonState();
    }
}
