/*
 * Reacts to DLNA events for StbSelectPopup. Any non-null event ends the current scan and cancels
 * its timeout timer. Device online or offline events also rebuild the popup's device list from
 * DeviceManager, skipping null entries. Half a second later a ScanResultRunnable, posted on the
 * list view, resets the scan controls and refreshes the adapter.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.List;

class DlnaEventHandler implements DeviceManager.DeviceListener {
    final StbSelectPopup  owner;

    DlnaEventHandler(StbSelectPopup owner){
        this.owner =  owner;
       
    }
    @Override
    public void onDlnaEvent(DLNAEvent event) {
        if(null == event){
            return;
        }
        owner.scanning = false;
        if (owner.scanTimer != null) {
            owner.scanTimer.cancel();
            owner.scanTimer.purge();
            owner.scanTimer = null;
        }
        String e = event.getEvent();
        if("dlna.device.online".equals(e) || "dlna.device.offline".equals(e)){
            owner.devices.clear();
            List<Device> ds = DeviceManager.getInstance().getDeviceList();
            for(Device d:ds){
                if(d != null){
                    owner.devices.add(d);
                }
            }
            owner.deviceList.postDelayed(new ScanResultRunnable(this),500);
        }
    }
}
