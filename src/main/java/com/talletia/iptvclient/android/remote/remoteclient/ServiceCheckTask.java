/*
 * Timer task that runs for a MainHandler after a service scan. It posts message 1004 with the
 * first found service's IP to touchHandler and sets scanState to 2. It then connects through
 * connectSelection to the last service in the list. Each list entry is a map holding a ServiceInfo
 * under the key "service".
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.ServiceInfo;

import java.util.HashMap;
import java.util.TimerTask;

class ServiceCheckTask extends TimerTask {
	final MainHandler owner;

	ServiceCheckTask(MainHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		Logger.debug("MainActivity", "service size is "
				+ owner.activity.serviceList.size());

		// This read needs serviceList to hold at least one entry that has a "service" value.
		String firstIp = owner.activity.serviceList
				.get(0).get("service").getIp();
		Logger.debug("MainActivity", "" + firstIp);
		Message msg = new Message();
		msg.what = 1004;
		msg.obj = firstIp;
		owner.activity.touchHandler.sendMessage(msg);
		// Any value other than 1 lets ScaleClickListener start a new scan, so 2 allows scanning
		// again.
		owner.activity.scanState = 2;

		// connect to the last service found
		if (owner.activity.serviceList.size() > 0) {
			HashMap<String, ServiceInfo> lastResult =
					owner.activity.serviceList
							.get(owner.activity.serviceList.size() - 1);

			ServiceInfo service = lastResult.get("service");

			if (service != null) {
				String ip = service.getIp();
				if (ip == null || ip.isEmpty()) {
					return;
				} else {
					Logger.debug("MainActivity", "" + ip);

					Logger.debug("MainActivity", "" + ip + ";resolution=1240x690");

					// A fresh ServiceInfo is built from the IP alone, with the same fixed fields
					// ConnectTask uses, so no other data of the found service is passed on.
					service = new ServiceInfo(ip, "", "connected", "false");

					owner.activity.connectSelection(service);
				}
			}
		}

	}

}
