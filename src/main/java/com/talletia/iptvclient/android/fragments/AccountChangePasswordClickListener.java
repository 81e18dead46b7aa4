/*
 * Opens the change-password activity on click, unless LoginHelper.decryptStatic returns the string
 * 2 for the key Innovative_Service_Flag. A null or any other value still opens the activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.UserChangePasswordActivity;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

class AccountChangePasswordClickListener implements View.OnClickListener
{
    final AccountInfoFragment fragment;

    AccountChangePasswordClickListener(AccountInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if(!"2".equals(LoginHelper.decryptStatic("Innovative_Service_Flag")))
        {
            UserChangePasswordActivity.start(fragment.getActivity());
        }
    }
}
