/*
 * Reacts to DLNA events for the set-top box manager. Any non-null event ends a running scan: it
 * clears the scanning flag, cancels the scan timer and closes the scan dialog. Online and offline
 * events then rebuild the fragment's device list from DeviceManager, skipping null entries, and
 * post StbRefreshRunnable 500 ms later to redraw the list.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.Iterator;
import java.util.List;

class StbDlnaEventListener implements DeviceManager.DeviceListener {
    final STBMgrFragment fragment;

    StbDlnaEventListener(STBMgrFragment stbMgrFragment) {
        fragment = stbMgrFragment;
    }

    @Override
    public void onDlnaEvent(DLNAEvent dlnaEvent) {
        if (dlnaEvent != null) {
            // Cancelling the timer here stops StbScanTimerTask from later running its own timeout
            // refresh.
            fragment.scanning = false;
            if (fragment.scanTimer != null) {
                fragment.scanTimer.cancel();
                fragment.scanTimer.purge();
                fragment.scanTimer = null;
                // The dialog is dismissed only when a timer existed, which means a scan was in
                // progress.
                if (fragment.scanDialog != null)
                    fragment.scanDialog.dismiss();
            }
            Logger.debug("STBMgrFragment", (new StringBuilder()).append("dlna event [").append(dlnaEvent.getEvent()).append("]").toString());
            String event = dlnaEvent.getEvent();
            if ("dlna.device.online".equals(event) || "dlna.device.offline".equals(event)) {
                fragment.devices.clear();
                List list = DeviceManager.getInstance().getDevices();
                Logger.debug("STBMgrFragment", (new StringBuilder()).append(" dmrlist size = ").append(list.size()).toString());
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    Device device = (Device) iterator.next();
                    if (device != null)
                        fragment.devices.add(device);
                }
                fragment.deviceListView.postDelayed(new StbRefreshRunnable(this), 500L);
            }
        }
    }
}
