/*
 * Timer task that fires when a refresh scan times out: it clears the popup's scanning flag and
 * sends what=1 so the handler resets the scan button.
 */
package com.talletia.iptvclient.android;

import android.os.Message;

import java.util.TimerTask;

class ScanTimeoutTask
        extends TimerTask {
    final RefreshClickListener parent;

    ScanTimeoutTask(RefreshClickListener parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.popup.scanning = false;
        Message msg = new Message();
        msg.what = 1;
        this.parent.popup.scanHandler.sendMessage(msg);
    }
}
