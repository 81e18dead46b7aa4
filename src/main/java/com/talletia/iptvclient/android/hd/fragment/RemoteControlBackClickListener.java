package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

class RemoteControlBackClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlBackClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityNew)owner.activity).goBack();
    }
}
