/*
 * Refreshes the remote control title on DLNA device online and offline events and ignores other
 * events. With no current device it shows the no-box text and reposts the owner's update runnable;
 * otherwise it finds the listed device with the current device's UDN and shows its saved name,
 * friendly name or MAC address, in that order of preference.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.DLNAEvent;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.Iterator;

class RemoteControlDlnaEventListener implements DeviceManager.DeviceListener {
    final RemoteControlFragmentHD owner;

    RemoteControlDlnaEventListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onDlnaEvent(DLNAEvent dlnaEvent) {
        if (dlnaEvent != null) {
            Logger.debug(RemoteControlFragmentHD.TAG, "dlna event [" + dlnaEvent.getEvent() + "]");
            String eventName = dlnaEvent.getEvent();
            if (!"dlna.device.online".equals(eventName) && !"dlna.device.offline".equals(eventName)) {
                return;
            }

            Device current = DeviceManager.getInstance().getCurrentDevice();
            if (current == null) {
                owner.titleText.setText(R.string.toast_nostb);
                // Removing before posting leaves at most one pending copy of the update runnable
                // on this handler.
                owner.handler.removeCallbacks(owner.updateRunnable);
                owner.handler.post(owner.updateRunnable);
                return;
            }

            Iterator<Device> iterator = DeviceManager.getInstance().getDevices().iterator();

            while (true) {
                Device device;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    device = iterator.next();
                } while (device == null || !device.getUDN().equals(current.getUDN()));

                String name = device.getMacAddress();
                String friendlyName = device.getFriendlyName();
                if (friendlyName != null) {
                    name = friendlyName;
                }

                String udn = device.getUDN();
                SharedPreferences prefs = owner.getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
                name = prefs.getString(udn, name);

                owner.titleText.setText(name);
                // The dialog is dismissed only on the first match; later events just update the
                // title.
                if (!owner.hasDevice) {
                    owner.deviceController.dismiss();
                    owner.hasDevice = true;
                }
                break;
            }
        }

    }
}
