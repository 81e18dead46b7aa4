/*
 * Click handler that asks MineFragment to refresh its login state, with no operation-limit check.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MineRefreshClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineRefreshClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.refreshLoginState();
    }
}
