/*
 * Fires on the Timer thread 5 seconds after a refresh: clears the scanning flag and asks the
 * popup's handler to reset the scan controls.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.os.Message;

import java.util.TimerTask;

class ScanTimeoutTask extends TimerTask{
    final RefreshClickListener  owner;
     ScanTimeoutTask(RefreshClickListener owner){
       this.owner = owner;
     }
    @Override
    public void run() {
        owner.owner.scanning = false;
     
        Message message = new Message();
        message.what = 1;
        owner.owner.handler.sendMessage(message);
    }
}
