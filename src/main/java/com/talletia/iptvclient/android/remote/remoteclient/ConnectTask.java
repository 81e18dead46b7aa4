/*
 * Timer task that connects to the activity's selectedIp. It first posts message 1004 carrying that
 * IP to touchHandler. Then, if the IP is non-empty, it builds a ServiceInfo from it and hands it
 * to connectSelection.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.ServiceInfo;

import java.util.TimerTask;

class ConnectTask extends TimerTask {

	final MainActivity activity;

    ConnectTask(MainActivity owner) {
        this.activity = owner;
    }
	@Override
	public void run() {

		String ip = activity.selectedIp;
		Logger.debug("MainActivity", "" + ip);
		Message msg = new Message();
		msg.what = 1004;
		msg.obj = ip;
		// The message is posted before the null or empty check, so it goes out even when no IP is
		// selected.
		activity.touchHandler.sendMessage(msg);

		if (ip == null || ip.isEmpty()) {
			return;

		} else {
			Logger.debug("MainActivity", "" + ip + ";resolution=1240x690");

			activity.connectSelection(
					new ServiceInfo(ip, "", "connected", "false"));

		}

	}

}
