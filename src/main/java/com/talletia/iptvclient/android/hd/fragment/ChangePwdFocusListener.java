/*
 * When a view on the change-password page gains focus, this calls the fragment's
 * pwdErrorListener.onPwdError; losing focus does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * focus的监听
 */
class ChangePwdFocusListener implements View.OnFocusChangeListener
{

    final ChangePwdFragmentHD changePwdFragment;

    ChangePwdFocusListener(ChangePwdFragmentHD fragment)
    {
        changePwdFragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            changePwdFragment.pwdErrorListener.onPwdError();
        }
    }
}
