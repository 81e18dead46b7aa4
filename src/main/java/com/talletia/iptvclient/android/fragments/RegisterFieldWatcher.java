/*
 * Text watcher for the registration form; only afterTextChanged has a body. After each edit it
 * shows nameClearIcon when the edited text is non-empty and sets it GONE otherwise, whichever
 * field the watcher is attached to. It then has the fragment recompute its submit state.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterFieldWatcher
    implements TextWatcher
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterFieldWatcher(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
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
            fragment.nameClearIcon.setVisibility(View.VISIBLE);
        else
            fragment.nameClearIcon.setVisibility(View.GONE);
        fragment.updateSubmitState();
    }
}
