/*
 * Broadcast receiver that keeps the activity's connected flag in step with connectivity changes.
 * When the network is gone, it also disconnects the shared RemoteClient instance.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talletia.androidsdk.common.NetworkUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.RemoteClient;

class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkChangeReceiver(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(
                ConnectivityManager.CONNECTIVITY_ACTION)) {

            Logger.debug("mark", "");

            // The check reads the activity's connectivityManager, so that field must be set before
            // a broadcast arrives.
            if (NetworkUtil.isNetworkAvailable(activity.connectivityManager)) {
                activity.connected = true;
            } else {
                activity.connected = false;
                // The disconnect runs on every broadcast that reports no network, not only on the
                // change from connected.
                RemoteClient.getInstance().disconnect();
            }

        }

    }

}
