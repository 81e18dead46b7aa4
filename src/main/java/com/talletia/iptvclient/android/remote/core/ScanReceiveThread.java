/*
 * Collects the services that answer a UDP scan. run calls RemoteClient.receiveScan in a loop,
 * keeps only the first reply from each IP, and wraps each service in a one-entry map under the key
 * "service". The first new service starts a one-shot ScanTimeoutTask that runs 5000 ms later and
 * posts the whole results list to resultHandler. stopScan clears running, cancels the task and the
 * timer, and interrupts the thread.
 */
package com.talletia.iptvclient.android.remote.core;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScanReceiveThread extends Thread {
	
	private RemoteClient client = null;

	private Handler resultHandler = null;
	
	/**
	 * Volatile so that a stopScan call from another thread is seen by the loop in run; run sets it
	 * true again when it starts.
	 */
	private volatile boolean running = true;
	
	Timer timeoutTimer = null;
	
	TimerTask timeoutTask = null;
	
	/**
	 * Each element is a map with the single key "service"; the same list object is handed to the
	 * handler by ScanTimeoutTask.
	 */
	List<HashMap<String,ServiceInfo>> results = null;

	/*
	 * Constructor of ScanReceiveThread class
	 * 
	 * params:
	 * RemoteClient:the client who send data
	 * Handler:the handler to deal with result
	 * 
	 * return:none
	 */
	public ScanReceiveThread(RemoteClient client,Handler resultHandler) {
		super();
		this.client = client;
		this.resultHandler = resultHandler;
		this.results = new ArrayList<HashMap<String,ServiceInfo>>();
	}
	
	/*
	 * send reslt to handler
	 * 
	 * params:int,int,int,Object
	 * 
	 * return: void
	 */
	final void sendResultMessage(int what,int arg1,int arg2,Object obj) {
    	// ScanTimeoutTask calls this from the Timer thread; the message is delivered on the
    	// handler's own looper thread.
    	Logger.debug("RemoteIME:ScanReceived", "sendResultMessage");
        if (this.resultHandler != null) {
            Message msg = Message.obtain();            
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            msg.obj = obj;
           
            this.resultHandler.sendMessage(msg);
        } else {
        	Logger.debug("RemoteIME:ScanReceived", "mSendResultHandler is null!");
        }
	    }

	/*
	 * get the scaned results
	 * 
	 * params:none
	 * 
	 * return: List<HashMap<String,ServiceInfo>>,the list of scaned results
	 */
	public List<HashMap<String,ServiceInfo>> getResults(){
		return results;
	}
	
	public void run() {
		// IPs seen during this run, so a box that replies several times appears once; only its
		// first ServiceInfo is kept.
		ArrayList<String> list = new ArrayList<String>();
		running = true;
		// Cleared at the start so that a second run of this thread does not keep entries from an
		// earlier scan.
		results.clear();
		while(running){
			Logger.debug("RemoteIME:ScanReceived", "UdpIpRecv");
			ServiceInfo serviceInfo = client.receiveScan();
			if(serviceInfo!=null){
				Logger.debug("RemoteIME:ScanReceived", "rec ip is " + serviceInfo.getIp());
				Logger.error("RemoteIME:ScanReceived", "!null");
				String serviceIp = serviceInfo.getIp();
				if(!list.contains(serviceIp)){
					list.add(serviceIp);
					HashMap<String,ServiceInfo> detail = new HashMap<String,ServiceInfo>();
					detail.put("service", serviceInfo);
					Logger.debug("RemoteIME:ScanReceived", "put ip is " + serviceInfo.getIp());
					results.add(detail);
					// The timer starts only with the first new service and is not restarted. For
					// example, with replies at 0 s and 2 s, both are in the list when the task
					// posts it at 5 s, and later replies are added to that same list.
					if(timeoutTimer == null){
						  timeoutTimer = new Timer();
						  timeoutTask = new ScanTimeoutTask(this);
						  timeoutTimer.schedule(timeoutTask, 5000L);
					}
				}
			}
		}
	}
	
	public void stopScan(){
		running = false;
		// the timeout task only exists once a service has been received
		if(timeoutTask != null){
			timeoutTask.cancel();
		}
		// The loop in run checks running only after receiveScan returns.
		if(timeoutTimer != null){
			timeoutTimer.cancel();
		}
		timeoutTimer=null;
		this.interrupt();
	}
}
