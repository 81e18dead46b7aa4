/*
 * Waits one second on an AsyncTask background thread, then disconnects and reconnects the device
 * through the telephone's native bridge, and returns no result.
 */
package com.talletia.sdk.telephone;

import android.os.AsyncTask;

/**
 * 重连任务
 */
final class DeviceReconnectTask extends AsyncTask {

	final Telephone telephone;
	
	DeviceReconnectTask(Telephone telephone) {
		this.telephone = telephone;
	}

	private Void reconnectDevice() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
		}
		telephone.telephoneNative.jni_DisConnectDevice(1, 0);
		telephone.telephoneNative.jni_ConnectDevice(1, 0);

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return reconnectDevice();
	}
}
