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

		String str = activity.selectedIp;
		Logger.debug("MainActivity", "" + str);
		Message msg = new Message();
		msg.what = 1004;
		msg.obj = str;
		activity.touchHandler.sendMessage(msg);

		if (str == null || str.isEmpty()) {
			return;

		} else {
			Logger.debug("MainActivity", "" + str + ";resolution=1240x690");

			ServiceInfo serviceTemp =
					new ServiceInfo(str, "", "connected", "false");
			activity.connectSelection(serviceTemp);

		}

	}

}
