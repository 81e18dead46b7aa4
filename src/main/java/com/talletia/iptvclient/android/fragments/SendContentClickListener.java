/*
 * Sends the text in the remote panel's content field to the current device through DeviceManager,
 * then empties the field. An empty field sends nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 遥控器面板
 *
 */
class SendContentClickListener implements View.OnClickListener {
    final RemoteControlFragment owner;
    SendContentClickListener(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if(this.owner.contentEdit.getText().length() != 0) {
            Logger.debug("RemoteControlFragment", "sendContent ==" + this.owner.contentEdit.getText().toString());
            DeviceManager.getInstance().sendContent(this.owner.contentEdit.getText().toString());
            // Cleared after sending, so a second tap does not resend the same text.
            this.owner.contentEdit.setText("");
        }

    }
}
