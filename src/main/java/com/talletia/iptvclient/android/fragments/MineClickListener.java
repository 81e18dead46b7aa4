/*
 * Click handler that makes MineFragment show its logout dialog, with no operation-limit or login
 * check.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MineClickListener implements View.OnClickListener
{
    final MineFragment fragment;

    MineClickListener(MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showLogoutDialog();
    }
}
