/*
 * Calls fragment.checkNewPassword when the watched view loses focus and discards its result;
 * nothing happens when focus is gained.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordFocusVerifyListener implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordFocusVerifyListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            fragment.checkNewPassword();
        }
    }
}
