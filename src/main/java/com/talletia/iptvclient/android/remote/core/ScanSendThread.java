package com.talletia.iptvclient.android.remote.core;

import com.talletia.androidsdk.log.Logger;

import java.util.List;

public class ScanSendThread extends Thread {
	
	private static String TAG = "RemoteIME:ScanSend";

	private static int sequence = 0;

	private RemoteClient client = null;

	/**
	 * Static and shared by every instance, and each run sets it true again. stopSending stops
	 * only its own instance, through sending.
	 */
	public static volatile boolean running = true;

	private volatile boolean sending = true;

	public int sendCount = 0;

	private String stbIp = null;

	private List<String> ipList = null;

	String lastMessage = "";

	/*
	 * Constructor of ScanSendThread class
	 * 
	 * params: RemoteClient: the client who send data, IpAddress: the internet
	 * protocol address of client
	 */
	public ScanSendThread(RemoteClient client, IpAddress ip) {
		super();
		// On null arguments stbIp stays null, and run returns at once.
		if (client == null || ip == null) {
			Logger.debug(TAG, "client object is null or ip object is null!");
			return;
		}

		this.client = client;
		this.stbIp = ip.getAddress();
		if (stbIp == null) {
			Logger.warn(TAG, "stb_ip is null ");
		} else {
			Logger.debug(TAG, "stb_ip is : " + stbIp);
		}
	}

	public void run() {
		if (stbIp == null) {
			Logger.warn(TAG, "stb_ip is null ");
			return;
		}

		running = true;
		Logger.debug(TAG, "stb_ip is:" + stbIp);
		// Broadcasts a scan every 3000 ms. An interrupt only cuts the sleep short; the loop ends
		// only when running or sending is false.
		while (running && sending) {
			client.sendUdp(client.scanAddress);
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			sendCount++;
		}
	}

	/*
	 * Stop sending
	 * 
	 * params: none
	 * 
	 * return: void
	 */
	public void stopSending() {
		sending = false;
		this.interrupt();
	}
}
