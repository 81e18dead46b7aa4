/*
 * Receives the result of the exit report sent by RoomInsideExitClickListener and only logs it at
 * debug level, for success or failure alike.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class RoomInsideExitCallback implements HttpRequest.DataCallback {
	final RoomInsideExitClickListener listener;

	RoomInsideExitCallback(RoomInsideExitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDataReturn(String data) {
		Logger.debug("ITVLiveRoomInside", "return data=" + data);
	}

	@Override
	public void onFailReturn(int returncode, String returndesc) {
		Logger.debug("ITVLiveRoomInside", "errorcode=" + returncode + ",errormsg=" + returndesc);
	}
}
