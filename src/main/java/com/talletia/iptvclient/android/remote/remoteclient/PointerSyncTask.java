/*
 * Timer task that posts message 2 to clientHandler on each run. In inputMode 0 it also sends the
 * pointer movement since the last run as an action:8 command whose value has the form dx*dy.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.os.Message;

import com.talletia.iptvclient.android.remote.core.ServiceInfo;
import com.talletia.iptvclient.android.remote.core.ServiceSlot;

import java.util.TimerTask;

class PointerSyncTask extends TimerTask {

	final MainActivity activity;

    PointerSyncTask(MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {

		Message msg = new Message();
		msg.what = 2;

		activity.clientHandler.sendMessage(msg);

		ServiceInfo serviceTemp =
				new ServiceInfo(activity.connectIp, "", "connected", "false");
		String commandInfo = "";
		new ServiceSlot(serviceTemp, 1, 5);

		// send the pointer offset since the last sync
		if (activity.inputMode == 0) {
			// For example, a start of (10,20) and a current point of (25,15) give the value 15*-5.
			int xValue = activity.currentX - activity.startX;
			int yValue = activity.currentY - activity.startY;

			commandInfo = "action:8;value:" + xValue + "*" + yValue;

			activity.sendCommand(1, commandInfo);

			// Moving the start point to the current one makes the next run send only new movement.
			activity.startX = activity.currentX;
			activity.startY = activity.currentY;
		}
	}

}
