/*
 * Text watcher for the password-check fragment; only afterTextChanged has a body. After each edit
 * it shows confirmPasswordClearIcon while the text is non-empty, and sets it GONE, taking no
 * layout space, when the text is empty. It then hides confirmPasswordResultText and has the
 * fragment recompute the submit button state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
            fragment.confirmPasswordClearIcon.setVisibility(View.VISIBLE);
        else
            fragment.confirmPasswordClearIcon.setVisibility(View.GONE);
        fragment.confirmPasswordResultText.setVisibility(View.GONE);
        fragment.updateSubmitButtonState();
    }
}
