/*
 * Switches the remote control to the number pad: the number layout and the key-mode button become
 * visible, while the key layout and the number-mode button are removed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RemoteControlShowKeypadClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlShowKeypadClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.keyModeButton.setVisibility(View.VISIBLE);
        owner.numModeButton.setVisibility(View.GONE);
        owner.keyModeLayout.setVisibility(View.GONE);
        owner.numModeLayout.setVisibility(View.VISIBLE);
    }
}
