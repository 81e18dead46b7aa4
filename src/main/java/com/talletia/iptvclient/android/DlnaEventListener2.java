/*
 * DeviceManager listener for an open DevicePickerPopup. Any non-null event ends the scan state and
 * cancels a pending scan timer. Device online or offline events rebuild the popup's device list
 * from the manager, notify the static selection callback and post a delayed list and button
 * refresh.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.List;

class DlnaEventListener2 implements DeviceManager.DeviceListener {
    final DevicePickerPopup popup;

    DlnaEventListener2(DevicePickerPopup popup) {
        this.popup = popup;
    }

    public void onDlnaEvent(DLNAEvent event) {
        if (event != null) {
            // Every event counts as the end of a scan, not only online or offline events.
            this.popup.scanning = false;
            if (this.popup.scanTimer != null) {
            	this.popup.scanTimer.cancel();
            	this.popup.scanTimer.purge();
            	this.popup.scanTimer = null;
            }
            Logger.debug(this.popup.logTag, "dlna event [" + event.getEvent() + "]");
            String eventName = event.getEvent();
            if (("dlna.device.online".equals(eventName)) || ("dlna.device.offline".equals(eventName))) {
            	// Unlike showPopup, this rebuild keeps devices whatever their MAC; only null
            	// entries are skipped.
            	this.popup.devices.clear();
                List<Device> out = DeviceManager.getInstance().getDevices();
                for (Device d : out) {
                    if (d != null) {
                    	this.popup.devices.add(d);
                    }
                }
                if (DevicePickerPopup.selectionCallback != null)
                    DevicePickerPopup.selectionCallback.onSelected();
            	// The adapter refresh and the scan button reset run 500 ms later on the list
            	// view's thread through ListRefreshRunnable.
            	this.popup.stbList.postDelayed(new ListRefreshRunnable(this), 500L);
            }
        }
    }
}
