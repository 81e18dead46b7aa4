package com.talletia.iptvclient.android.remote.core;

import java.util.Timer;
import java.util.TimerTask;

class ScanTimeoutTask extends TimerTask {

    final ScanReceiveThread scanThread;
    
  //the constructor
    ScanTimeoutTask(ScanReceiveThread scanThread) {
        this.scanThread = scanThread;
    }
    
    //send a result message
    @Override
    public void run() {
        // Runs on the Timer thread and posts 263 with the live results list, which the scan thread
        // may still be adding to.
        scanThread.sendResultMessage(263, 0, 0, scanThread.getResults());
        // This was the timer's only task; cancelling the timer ends its thread.
        Timer timer = scanThread.timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
    }    
}
