/*
 * Sends the text typed in the content edit to the current device through DeviceManager, logs it
 * and clears the edit; an empty edit does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class RemoteControlSendContentClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlSendContentClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        if (owner.contentEdit.getText().length() != 0) {
            Logger.debug(RemoteControlFragmentHD.TAG, "sendContent ==" + owner.contentEdit.getText().toString());
            DeviceManager.getInstance().sendText(owner.contentEdit.getText().toString());
            // Clearing after sending means a second click with no new typing sends nothing.
            owner.contentEdit.setText("");
        }

    }
}
