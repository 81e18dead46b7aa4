/*
 * Click handler that opens parental control for a logged-in user and otherwise shows the login
 * confirmation. It does nothing while MineFragment's operation limit applies.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;

class MineFavoriteClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineFavoriteClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // A true result from checkOperateLimit blocks the click entirely.
        if(!fragment.checkOperateLimit())
        {
            if (fragment.accountManager.isLoggedIn())
            {
                fragment.openParentalControl();
            } else
            {
                LoginPromptHelper.showLoginConfirm(fragment.activity, false);
            }
        }
    }
}
