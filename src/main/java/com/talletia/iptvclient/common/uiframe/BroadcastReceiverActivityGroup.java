/*
 * Registers a broadcast receiver each time the activity group resumes and removes it on pause.
 * While the group is in the foreground, phone-state, logout, heartbeat and shutdown broadcasts
 * reach it. The inner receiver reads each intent's action and routes it to one handler per action,
 * and each handler returns early when the context or intent is null. A static resume counter rises
 * on each resume and falls on each pause. A static pending counter, when above zero at resume,
 * makes onResume call the heartbeat handler directly once and then reset to zero.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import com.talletia.androidsdk.log.Logger;

public class BroadcastReceiverActivityGroup extends ActivityGroup {
	
	private static final String LOG_TAG = "AndroidSDK";
	
	private static int resumeCount = 0;
	private static int pendingCount = 0;

	@Override
	protected void onResume() {
		
		// A new receiver is created on every resume, and onPause unregisters this same instance,
		// so the field must not be replaced between the two calls.
		receiver = new BroadcastReceiverMgr();
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		filter.addAction("com.talletia.iptvclient.android.broadcast.action.logout");
		filter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
		filter.addAction(Intent.ACTION_SHUTDOWN);
		// Priority 1000 puts this receiver ahead of lower-priority receivers when the broadcast is
		// delivered in order.
		filter.setPriority(1000);
		this.registerReceiver(receiver, filter);
		
		resumeCount++;
		// Both counters are static, so they are shared by every instance of this class rather than
		// kept per activity.
		if (pendingCount > 0){
			Intent intent = new Intent();
			receiver.handleHeartbeat(this, intent);
			pendingCount = 0;
		}
		
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Must mirror the registerReceiver call in onResume, because unregistering a receiver that
		// is not registered throws IllegalArgumentException.
		this.unregisterReceiver(receiver);
		
		resumeCount--;
		
		super.onPause();
	}
	
	private BroadcastReceiverMgr receiver = null;
	
	public class BroadcastReceiverMgr extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			Logger.debug(LOG_TAG, "receive broadcast, receiver is " + BroadcastReceiverActivityGroup.this);
			
			if (null == ctx || null == intent){
				Logger.error(LOG_TAG, "ctx is null or intent is null!");
				return;
			}
			
			String strAction = intent.getAction();
			Logger.debug(LOG_TAG, "strAction="+strAction);
			
			// Actions are compared as exact strings; an action matching no branch is only logged.
			if (strAction.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
				handlePhoneState(ctx, intent);
			}
			else if (strAction.equals("com.talletia.iptvclient.android.broadcast.action.heartbeat")) {
				handleHeartbeat(ctx, intent);
			} 
			else if (strAction.equals("com.talletia.iptvclient.android.broadcast.action.logout")) {
				handleLogout(ctx, intent);
			}
			else if (strAction.equals(Intent.ACTION_BOOT_COMPLETED)){
				Logger.info(LOG_TAG, "action is ACTION_BOOT_COMPLETED !");
			}
		}
		
		//电话状态不关心
		private void handlePhoneState(Context ctx, Intent intent){
			if (null == ctx || null == intent) {
				Logger.error(LOG_TAG, "ctx is null or intent is null!");
				return;
			}
		}
		
		//注销配置
		private void handleLogout(Context ctx, Intent intent){
			if (null == ctx || null == intent) {
				Logger.error(LOG_TAG, "ctx is null or intent is null!");
				return;
			}

			String strParam = intent.getStringExtra("BroadcastParamField");
			
			if (!"Exit".equals(strParam)) {
				
			} else if ("Logout".equals(strParam)) {
			}
			
			if ("Exit".equals(strParam)) {
			}
		}
		
		//配置心跳广播消息处理函数
		public void handleHeartbeat(Context ctx, Intent intent){
			if (null == ctx || null == intent) {
				Logger.info(LOG_TAG, "ctx is null or intent is null!");
				return;
			}
		}
	}
}
