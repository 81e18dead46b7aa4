/*
 * Keeps the main activity's list of DLNA devices in step with device-manager events. An online or
 * offline event rebuilds that list from the manager's current devices, and an online event then
 * also tells the activity so it can react to the new device.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.List;

class DlnaEventListener implements DeviceManager.DeviceListener {
    final MainActivityNew mainActivity;

    DlnaEventListener(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onDlnaEvent(DLNAEvent dlnaEvent) {
        if (dlnaEvent == null) {
            return;
        }
        Logger.debug("MainActivityNew", "dlna event [" + dlnaEvent.getEvent() + "]");
        String event = dlnaEvent.getEvent();
        // Any other event name is logged and then ignored.
        if ("dlna.device.online".equals(event) || "dlna.device.offline".equals(event)) {
            // The list is cleared and refilled rather than patched, so it always mirrors the
            // manager's snapshot. Null entries are skipped while copying.
            this.mainActivity.dlnaDevices.clear();
            List<Device> devices = DeviceManager.getInstance().getDevices();
            Logger.debug("MainActivityNew", " dmrlist size = " + devices.size());
            for (Device device : devices) {
                if (device != null) {
                    this.mainActivity.dlnaDevices.add(device);
                }
            }
            if ("dlna.device.online".equals(event)) {
                this.mainActivity.onDlnaDeviceOnline();
            }
        }
    }
}
