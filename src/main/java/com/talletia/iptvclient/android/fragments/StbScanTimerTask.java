/*
 * Scan timeout task. It clears the scanning flag on the timer thread and posts the view updates
 * through the fragment's handler.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.TimerTask;

class StbScanTimerTask extends TimerTask {
    final STBMgrFragment fragment;

    StbScanTimerTask(STBMgrFragment stbMgrFragment) {
        fragment = stbMgrFragment;
    }

    @Override
    public void run() {
        fragment.scanning = false;
        fragment.handler.post(new StbScanTimeoutRunnable(this));
    }
}
