/*
 * Back handler of the registration screen. It hides the soft keyboard when the input method is
 * active, then pops the fragment back stack to return to the previous screen.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterBackClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterBackClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputManager.isActive())
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.getFragmentManager().popBackStack();
    }
}
