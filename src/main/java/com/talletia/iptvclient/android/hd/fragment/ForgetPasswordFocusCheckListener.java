/*
 * Runs fragment.isValid whenever the watched view loses focus and discards the returned boolean;
 * gaining focus does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordFocusCheckListener implements View.OnFocusChangeListener
{
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordFocusCheckListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            fragment.isValid();
        }
    }
}
