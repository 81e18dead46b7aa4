/*
 * Back button on the remote control screen: delegates to the hosting activity's goBack, so that
 * activity must be a MainActivityHD or the cast fails.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.MainActivityHD;

class RemoteControlBackClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlBackClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityHD)owner.getActivity()).goBack();
    }
}
