/*
 * Click handler that opens the login screen when MineFragment's operation limit does not apply and
 * its cached loggedIn flag is false; otherwise it does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MineLoadClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineLoadClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if(!fragment.checkOperateLimit())
        {
            if(!fragment.loggedIn)
            {
                fragment.openLogin();
            }
        }
    }
}
