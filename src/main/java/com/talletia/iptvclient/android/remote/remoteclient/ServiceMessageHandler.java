/*
 * Handler for discovery messages. Codes 5 and 6 log their string payload as errors. Code 263
 * replaces the activity's serviceList with the payload, posts message 1003 to touchHandler and
 * clears sendThread's running flag. Other codes are ignored.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.ServiceInfo;

import java.util.HashMap;
import java.util.List;

class ServiceMessageHandler extends Handler {
    final MainActivity activity;

    ServiceMessageHandler(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug("MainActivity", "handle msg: " + msg.what);
        super.handleMessage(msg);

        switch (msg.what) {
            case 5:
                Logger.error("MainActivity", (String) msg.obj);
                break;
            case 6:
                Logger.error("MainActivity", (String) msg.obj);
                break;
            case 263:
                // update the service list for ui
                List<HashMap<String, ServiceInfo>> tempList =
                        (List<HashMap<String, ServiceInfo>>) msg.obj;

                // A null payload keeps the old list, and running stays as it was.
                if (msg.obj != null) {
                    activity.serviceList = tempList;
                    activity.touchHandler.sendEmptyMessage(1003);

                    // running is cleared only when a list arrives, after the list has been stored
                    // and the update posted.
                    activity.sendThread.running = false;
                }
                break;
            default:
                break;

        }
    }
}
