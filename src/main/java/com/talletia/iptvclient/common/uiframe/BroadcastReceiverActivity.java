package com.talletia.iptvclient.common.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

/**
 * An Activity that, while resumed, answers the app's heartbeat and logout broadcasts: a
 * heartbeat broadcast is sent to the server by the heartbeat service (MsgService), not here (with
 * no activity resumed, it waits for the next resume); a logout broadcast with BroadcastParamField
 * "Logout" or "Exit" logs out.
 */
public class BroadcastReceiverActivity extends FragmentActivity {
	private static final String LOG_TAG = "AndroidSDK";

	private static int resumeCount = 0;

	private static int pendingCount = 0;

	private static BroadcastReceiver heartbeatReceiver = null;

	private BroadcastReceiverMgr receiver = null;

	/** Heartbeats waiting for an activity to be resumed. */
	public static int getPendingCount() {
		return pendingCount;
	}

	private static BroadcastReceiver newHeartbeatReceiver() {
		return new BroadcastReceiver() {
			@Override
			public void onReceive(Context ctx, Intent intent) {
				if (resumeCount <= 0) {
					pendingCount++;
				}
			}
		};
	}

	/** Tells the server the session is alive (the answer reaches the LoginListeners); no session, no heartbeat. */
	public static void sendHeartbeat() {
		if (LoginManager.getInstance().isLoggedIn()) {
			LoginManager.getInstance().heartbeat();
		}
	}

	@Override
	protected void onResume() {
		if (heartbeatReceiver == null) {
			heartbeatReceiver = newHeartbeatReceiver();
			getApplicationContext().registerReceiver(heartbeatReceiver,
					new IntentFilter("com.talletia.iptvclient.android.broadcast.action.heartbeat"));
		}
		receiver = new BroadcastReceiverMgr();
		IntentFilter filter = new IntentFilter();
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		filter.addAction("com.talletia.iptvclient.android.broadcast.action.logout");
		filter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
		filter.addAction(Intent.ACTION_SHUTDOWN);
		filter.setPriority(1000);
		this.registerReceiver(receiver, filter);
		resumeCount++;
		if (pendingCount > 0) {
			sendHeartbeat();
			pendingCount = 0;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		this.unregisterReceiver(receiver);
		resumeCount--;
		super.onPause();
	}

	public class BroadcastReceiverMgr extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			if (null == ctx || null == intent || intent.getAction() == null) {
				Logger.error(LOG_TAG, "ctx is null or intent is null!");
				return;
			}
			String action = intent.getAction();
			if (action.equals("com.talletia.iptvclient.android.broadcast.action.heartbeat")) {
				// the heartbeat service (MsgService) sends it; with no activity resumed, it waits for the next resume
				if (resumeCount <= 0) {
					pendingCount++;
				}
			} else if (action.equals("com.talletia.iptvclient.android.broadcast.action.logout")) {
				String param = intent.getStringExtra("BroadcastParamField");
				if ("Logout".equals(param) || "Exit".equals(param)) {
					LoginManager.getInstance().logout();
				}
			}
		}
	}
}
