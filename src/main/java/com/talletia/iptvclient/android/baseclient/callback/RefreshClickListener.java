/*
 * Handles the popup's refresh control. Each click empties the device list and switches the scan
 * label and button to their scanning look, but a DeviceManager search starts only when no scan is
 * running. A new search replaces any earlier timer with one that fires ScanTimeoutTask after 5
 * seconds, which ends the scan if no DLNA event arrives first.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.Timer;

class RefreshClickListener implements View.OnClickListener{
    final StbSelectPopup owner;
    RefreshClickListener(StbSelectPopup owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.devices.clear();
        owner.adapter.notifyDataSetChanged();
        owner.scanText.setText(R.string.qrscanguide_hint_btn_sacning);
        owner.scanText.setTextColor(owner.context.getResources().getColor(R.color.text_red));
        owner.refreshButton.setBackground(owner.context.getResources().getDrawable(R.drawable.remote_scan_press));
        if (!owner.scanning) {
            owner.scanning = true;
            DeviceManager.getInstance().searchDevices();

            if (owner.scanTimer != null) {
                owner.scanTimer.cancel();
                owner.scanTimer.purge();
                owner.scanTimer = null;
            }
            owner.scanTimer = new Timer();
            owner.scanTimer.schedule(new ScanTimeoutTask(this), 5000L);
        }
    }
}
