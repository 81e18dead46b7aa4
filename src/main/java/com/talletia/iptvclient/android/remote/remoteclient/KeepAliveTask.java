/*
 * Timer task that posts empty message 1000 to the activity's touchHandler on each run, reaching
 * the activity through the listener's mainActivity field.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import java.util.TimerTask;

class KeepAliveTask extends TimerTask {

	final MainActivity.TouchAreaListener listener;

    KeepAliveTask(MainActivity.TouchAreaListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.mainActivity.touchHandler.sendEmptyMessage(1000);
    }

}
