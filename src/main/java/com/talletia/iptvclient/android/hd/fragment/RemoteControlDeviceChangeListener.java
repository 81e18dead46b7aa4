/*
 * After a device is picked, sets the remote control title to the current device's display name, or
 * to the no-box string when none is selected. The name falls back from a locally saved name to the
 * friendly name to the MAC address.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.DevicePickerPopup;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

class RemoteControlDeviceChangeListener implements DevicePickerPopup.SelectionCallback {
    final RemoteControlFragmentHD owner;

    RemoteControlDeviceChangeListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onSelected() {
        Device device = DeviceManager.getInstance().getCurrentDevice();
        if (device == null) {
            owner.titleText.setText(R.string.toast_nostb);
        } else {
            String name = device.getMacAddress();
            String friendlyName = device.getFriendlyName();
            // The friendly name replaces the MAC address only when it is present.
            if (friendlyName != null) {
                name = friendlyName;
            }

            String udn = device.getUDN();
            // A name saved for this box by its UDN takes precedence
            SharedPreferences prefs = owner.getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
            // E.g. friendly name null and MAC M give M, unless the stbcachefile preferences map
            // this UDN to a saved name, which is shown instead.
            name = prefs.getString(udn, name);

            owner.titleText.setText(name);
        }

    }
}
