/*
 * Handler owned by DevicePickerPopup that, on message what=1, puts back the idle scan text, the
 * grey colour and the normal button drawable after a scan ends; other codes only reach the base
 * Handler.
 */
package com.talletia.iptvclient.android;

import android.os.Handler;
import android.os.Message;

import com.iptvclient.android.fastway.R;

class ScanResetHandler extends Handler {
    final DevicePickerPopup popup;

    ScanResetHandler(DevicePickerPopup popup) {
        this.popup = popup;
    }

    /**
     * ScanTimeoutTask sends here from a timer thread and ListRefreshRunnable from a posted
     * runnable, so the view updates run on this handler's thread.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                popup.scanText.setText(popup.context.getResources().getString(R.string.qrscanguide_hint_btn_sacn));
                popup.scanText.setTextColor(popup.context.getResources().getColor(R.color.text_grey_new5));
                popup.refreshButton.setBackground(popup.context.getResources().getDrawable(R.drawable.remote_scan_normal_new));
                break;
        }
        super.handleMessage(msg);
    }
}
