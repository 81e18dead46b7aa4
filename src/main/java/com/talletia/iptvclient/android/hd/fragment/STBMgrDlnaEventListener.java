/*
 * Reacts to DLNA events for the set-top box manager page. Any non-null event ends a pending
 * refresh: it clears the refreshing flag, stops and drops the refresh timer, and closes the
 * progress dialog. Online and offline events rebuild the fragment's device list from DeviceManager
 * and schedule a UI refresh on the list view half a second later.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.List;

class STBMgrDlnaEventListener implements DeviceManager.DeviceListener {
    final STBMgrFragmentHD fragment;

    STBMgrDlnaEventListener(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDlnaEvent(DLNAEvent event) {
        if (event != null) {
            this.fragment.refreshing = false;
            // Nulling the field after cancel and purge leaves it in the state this null check
            // tests for, so a later event skips the block.
            if (this.fragment.refreshTimer != null) {
                this.fragment.refreshTimer.cancel();
                this.fragment.refreshTimer.purge();
                this.fragment.refreshTimer = null;
                if (this.fragment.progressDialog != null) {
                    this.fragment.progressDialog.dismiss();
                }
            }
            Logger.debug("STBMgrFragmentHD", "dlna event [" + event.getEvent() + "]");
            String dlnaEvent = event.getEvent();
            if ("dlna.device.online".equals(dlnaEvent)
                    || "dlna.device.offline".equals(dlnaEvent)) {
                // The list is cleared and refilled from the manager's full list, skipping nulls,
                // so entries never pile up across events.
                this.fragment.devices.clear();
                List<Device> dmrlist = DeviceManager.getInstance().getDevices();
                Logger.debug("STBMgrFragmentHD", " dmrlist size = " + dmrlist.size());
                for (Device device : dmrlist) {
                    if (device != null) {
                        this.fragment.devices.add(device);
                    }
                }
                this.fragment.stbListView.postDelayed(new STBMgrDlnaRefreshRunnable(this), 500);
            }
        }
    }
}
