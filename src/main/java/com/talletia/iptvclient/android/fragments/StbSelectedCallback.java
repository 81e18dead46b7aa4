/*
 * Runs after a set-top box is chosen in the device picker. It reads the current device from
 * DeviceManager and shows it on the fragment. When there is no current device, it sets the title
 * to the no-device message.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.DevicePickerPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class StbSelectedCallback implements DevicePickerPopup.SelectionCallback {
    final RemoteControlFragment owner;
    StbSelectedCallback(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected() {
        Logger.debug("RemoteControlFragment", "onSTBSelected");
        Device device = DeviceManager.getInstance().getCurrentDevice();
        if(device == null) {
            this.owner.titleText.setText(R.string.toast_nostb);
        } else {
            this.owner.showDevice(device);
        }

    }
}
