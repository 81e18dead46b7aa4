/*
 * Keeps the remote control fragment in step with DLNA device online and offline events and ignores
 * every other event. When a current device is selected, it finds that device again in the
 * discovered list by UDN, shows it and closes the progress dialog the first time. When no device
 * is selected, it sets the no-set-top-box title and reposts the fragment's delayed runnable.
 */
package com.talletia.iptvclient.android.fragments;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.Iterator;

class RemoteDlnaEventListener implements DeviceManager.DeviceListener {
    final RemoteControlFragment fragment;

    RemoteDlnaEventListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public void onDlnaEvent(DLNAEvent dlnaEvent) {
        if (dlnaEvent != null) {
            Logger.debug("RemoteControlFragment", (new StringBuilder()).append("dlna event [").append(dlnaEvent.getEvent()).append("]").toString());
            String eventName = dlnaEvent.getEvent();
            if ("dlna.device.online".equals(eventName) || "dlna.device.offline".equals(eventName)) {
                Device device = DeviceManager.getInstance().getCurrentDevice();
                if (device != null) {
                    // Look up the current device in the discovered device list by UDN
                    Device matchedDevice = null;
                    // The loop skips null entries and stops at the first entry whose UDN equals
                    // the current device's UDN.
                    for (Iterator iterator = DeviceManager.getInstance().getDevices().iterator(); iterator.hasNext(); ) {
                        Device candidate = (Device) iterator.next();
                        if (candidate != null && candidate.getUDN().equals(device.getUDN())) {
                            matchedDevice = candidate;
                            break;
                        }
                    }

                    device = matchedDevice;
                    // If the current device is not in the list, for example because it just went
                    // offline, nothing on screen changes.
                    if (matchedDevice == null)
                        return;
                    fragment.showDevice(device);
                    // dialogDismissed makes sure the dialog is dismissed only once, even when
                    // later events arrive.
                    if (!fragment.dialogDismissed) {
                        fragment.progressDialog.dismiss();
                        fragment.dialogDismissed = true;
                    }
                } else {
                    fragment.titleText.setText(R.string.toast_nostb);
                    // Removing the runnable before posting it leaves at most one pending copy in
                    // the queue.
                    fragment.handler.removeCallbacks(fragment.delayedShowRunnable);
                    fragment.handler.post(fragment.delayedShowRunnable);
                }
            }
        }
    }
}
