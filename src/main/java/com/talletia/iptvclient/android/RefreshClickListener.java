/*
 * Refresh click handler for DevicePickerPopup. Each click empties the list and switches the scan
 * text, colour and button to the scanning look. It starts a device search and a 5-second timeout
 * only when no scan is already running.
 */
package com.talletia.iptvclient.android;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import java.util.Timer;

class RefreshClickListener implements View.OnClickListener {
    final DevicePickerPopup popup;

    RefreshClickListener(DevicePickerPopup popup) {
        this.popup = popup;
    }

    public void onClick(View v) {
        popup.devices.clear();
        popup.adapter.notifyDataSetChanged();
        popup.scanText.setText(popup.context.getResources().getString(R.string.qrscanguide_hint_btn_sacning));
        popup.scanText.setTextColor(popup.context.getResources().getColor(R.color.text_red_new3));
        popup.refreshButton.setBackground(popup.context.getResources().getDrawable(R.drawable.remote_scan_press_new));
        // The scanning flag prevents a second search while one is in flight; a repeat click only
        // redraws the scanning look.
        if (!popup.scanning) {
            popup.scanning = true;
            DeviceManager.getInstance().searchDevices();
            // Any leftover timer is cancelled and purged before a new one is made, so at most one
            // ScanTimeoutTask is pending.
            if (popup.scanTimer != null) {
                popup.scanTimer.cancel();
                popup.scanTimer.purge();
                popup.scanTimer = null;
            }
            popup.scanTimer = new Timer();
            popup.scanTimer.schedule(new ScanTimeoutTask(this), 5000L);
        }
    }
}
