/*
 * Handler that calls startScrollTimer on the activity for message 0 and stopScrollTimer for
 * message 1, and ignores every other code. The calls run on the thread whose Looper the handler
 * was created with.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

class StateMessageHandler extends Handler {
    final MainActivity activity;

    StateMessageHandler(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug("MainActivity", "handle msg: " + msg.what);
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                activity.startScrollTimer();
                break;
            case 1:
                activity.stopScrollTimer();
                break;
            default:
                break;

        }
    }
}
