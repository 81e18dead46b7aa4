/*
 * A Service that sends heartbeats and ends the process on logout. It registers as a LoginManager
 * listener at construction, and each onStart registers a fresh HeartbeatReceiver for the heartbeat
 * action in place of the previous one. Each such broadcast makes the receiver call
 * BroadcastReceiverActivity.sendHeartbeat when nothing is pending. A nonzero result in onHeartbeat
 * broadcasts the action again, so a failed heartbeat is retried through the same receiver.
 * onLogout runs stopAndExit, and onDestroy unregisters both the receiver and the listener.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

/**
 * 该类主要用于心跳广播.
 */
public class MsgService extends Service implements LoginManager.LoginListener
{
	private LoginManager loginManager = null;

	private HeartbeatReceiver heartbeatReceiver = null;

	private Handler messageHandler = new HeartbeatHandler(this);

	public MsgService()
	{
		// Adds the service to ActivityCollector in the constructor, before any lifecycle callback
		// runs.
		ActivityCollector.getInstance().add(this);

		loginManager = LoginManager.getInstance();
		loginManager.addListener(this);

		Logger.info("AndroidSDK", "MsgService create:");
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
        super.onStart(intent, startId);

		loginManager = LoginManager.getInstance();
		loginManager.addListener(this);

        //注册心跳通知器
        if (heartbeatReceiver != null)
        {
            unregisterReceiver(heartbeatReceiver);
        }
        heartbeatReceiver = new HeartbeatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
        registerReceiver(heartbeatReceiver, intentFilter);

		super.onStart(intent, startId);
	}

    @Override
    public void onDestroy() {
        //注销心跳通知器
        if (heartbeatReceiver != null)
        {
            unregisterReceiver(heartbeatReceiver);
        }
        loginManager.removeListener(this);
        super.onDestroy();
    }

    /**
     * 停止并退出进程
     */
    final void stopAndExit()
    {
		stopSelf();
		// 状态为4时结束进程
		if (4 == ActivityCollector.getInstance().getStatus())
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// 状态为3时，没有当前界面则结束进程，否则将状态置为0
		else if(3 == ActivityCollector.getInstance().getStatus())
		{
			if(ActivityCollector.getCurrent() == null)
			{
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			else
			{
				ActivityCollector.getInstance().setStatus(0);
			}
		}
    }

	@Override
	public IBinder onBind(Intent intent)
	{
		loginManager = LoginManager.getInstance();
		loginManager.addListener(this);

		// Returning null means clients cannot bind; the call only adds the login listener again.
		return null;
	}

	@Override
	public void onLoginError(int code, String status, String desc) 
	{
		
	}

	@Override
	public void onLoginFailed(int code, String status, String desc) 
	{
		
	}

	@Override
	public void onLoginSuccess(String status, String desc) 
	{		
	}

	@Override
	public void onLogout(String status, String desc) 
	{
		Logger.debug("AndroidSDK", "Receive logout msg.");
		stopAndExit();
	}

	private class HeartbeatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A heartbeat is sent only when the pending count is zero or below; otherwise the
            // broadcast is ignored.
            int count = BroadcastReceiverActivity.getPendingCount();
            if (count <= 0) {
                BroadcastReceiverActivity.sendHeartbeat();
            }
        }
    }

	@Override
	public void onHeartbeat(String code, String desc) 
	{
		// code must be a decimal integer, otherwise NumberFormatException is thrown. A nonzero
		// status re-broadcasts the heartbeat action, which reaches HeartbeatReceiver again.
		int status = Integer.valueOf(code);
		if (status == 0)
		{
			Logger.debug("AndroidSDK", "Recive heartbeat msg,heartbeat success!");
		}
		else
		{	
			Logger.info("AndroidSDK", "Recive heartbeat msg,heartbeat error! errorcode:" + code + ";error msg:" + desc);
			Intent intent = new Intent();
			intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
			sendBroadcast(intent);
		}
	}
}
