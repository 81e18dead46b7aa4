/*
 * Runnable that sends message what=1 to the popup's ScanResetHandler to restore the idle scan
 * button, then has the adapter redraw the device list.
 */
package com.talletia.iptvclient.android;

import android.os.Message;

class ListRefreshRunnable
        implements Runnable {
    final DlnaEventListener2 listener;

    ListRefreshRunnable(DlnaEventListener2 listener) {
        this.listener = listener;
    }

    public void run() {
        Message msg = new Message();
        msg.what = 1;
        this.listener.popup.scanHandler.sendMessage(msg);
        this.listener.popup.adapter.notifyDataSetChanged();
    }
}
