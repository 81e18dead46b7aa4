package com.talletia.iptvclient.android.remote.remoteclient;

import java.util.TimerTask;

class KeepAliveTask extends TimerTask {

	final MainActivity.TouchAreaListener activity;

    KeepAliveTask(MainActivity.TouchAreaListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainActivity.touchHandler.sendEmptyMessage(1000);
    }

}
