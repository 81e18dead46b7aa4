/*
 * Switches the remote panel to number-keypad mode. It shows the number layout, hides the key
 * layout and swaps the mode buttons, so the key-mode button offers the way back.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * 遥控器面板
 *
 */
class RemoteSwitchClickListener implements View.OnClickListener {
    final RemoteControlFragment owner;
    RemoteSwitchClickListener(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.numModeLayout.setVisibility(View.VISIBLE);
        this.owner.keyModeLayout.setVisibility(View.GONE);
        this.owner.numModeButton.setVisibility(View.GONE);
        this.owner.keyModeButton.setVisibility(View.VISIBLE);
    }
}
