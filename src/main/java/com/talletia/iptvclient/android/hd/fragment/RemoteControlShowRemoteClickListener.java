/*
 * Mirror of the keypad switch: shows the key layout and the number-mode button and removes the
 * number layout and key-mode button, so one layout and one mode button show.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class RemoteControlShowRemoteClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlShowRemoteClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.keyModeButton.setVisibility(View.GONE);
        owner.numModeButton.setVisibility(View.VISIBLE);
        owner.keyModeLayout.setVisibility(View.VISIBLE);
        owner.numModeLayout.setVisibility(View.GONE);
    }
}
