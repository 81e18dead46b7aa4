/*
 * Click handler that opens the STB manager for a logged-in user and shows the login confirmation
 * for anyone else. It does nothing while MineFragment's operation limit applies.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.account.LoginPromptHelper;

class MineOrderClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineOrderClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if(!fragment.checkOperateLimit())
        {
            // Login is checked through the account manager at click time, not through the
            // fragment's cached flag.
            if (fragment.accountManager.isLoggedIn())
            {
                fragment.openStbManager();
            } else
            {
                LoginPromptHelper.showLoginConfirm(fragment.activity, false);
            }
        }
    }
}
