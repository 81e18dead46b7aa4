/*
 * Handles the set-top box transport reply. It registers the fragment's position listener only when
 * the return code is "0", the state is not NO_MEDIA_PRESENT and the status is "OK". Any other
 * combination is logged as a warning.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class TransportInfoCallback implements DeviceManager.TransportInfoCallback {
    final RemoteControlFragment owner;
    TransportInfoCallback(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTransportInfo(String returnCode, String transportState, String transportStatus) {
        Logger.debug("RemoteControlFragment", "queryTransportInfo: returncode=" + returnCode);
        Logger.debug("RemoteControlFragment", "queryTransportInfo: currentTransportState=" + transportState);
        Logger.debug("RemoteControlFragment", "queryTransportInfo: currentTransportStatus=" + transportStatus);
        // 判断机顶盒已准备好
        if(returnCode.equals("0") && !transportState.equals("NO_MEDIA_PRESENT") && transportStatus.equals("OK")) {
            // All three conditions must hold, so a box with no media loaded does not start
            // position tracking.
            Logger.debug("RemoteControlFragment", "queryTransportInfo: STB state is OK!");
            this.owner.registerPositionListener();
        } else {
            Logger.warn("RemoteControlFragment", "queryTransportInfo: STB status is wrong.");
        }

    }
}
