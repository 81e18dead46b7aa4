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
        this.owner.remotePanel.setVisibility(View.VISIBLE);
        this.owner.inputPanel.setVisibility(View.GONE);
        this.owner.inputPanelHint.setVisibility(View.GONE);
        this.owner.remotePanelHint.setVisibility(View.VISIBLE);
    }
}
