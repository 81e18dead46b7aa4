/*
 * Click handler that opens MineFragment's settings screen unless the operation limit applies. No
 * login is required for this target.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MineLogoutClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineLogoutClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if(!fragment.checkOperateLimit())
        {
            fragment.openSettings();
        }
    }
}
