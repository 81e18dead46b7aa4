/*
 * Runs on the UI thread after a device list rebuild: sends code 1 to reset the scan controls and
 * redraws the device list.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.os.Message;

class ScanResultRunnable implements Runnable {
    final DlnaEventHandler owner;
    ScanResultRunnable(DlnaEventHandler owner){
        this.owner =  owner;
    }
    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        owner.owner.handler.sendMessage(message);
        owner.owner.adapter.notifyDataSetChanged();
    }
}
