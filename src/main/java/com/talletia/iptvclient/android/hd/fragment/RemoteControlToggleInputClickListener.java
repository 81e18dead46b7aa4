/*
 * Each click calls the owner's refreshConnection and does nothing else.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RemoteControlToggleInputClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlToggleInputClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.refreshConnection();
    }
}
