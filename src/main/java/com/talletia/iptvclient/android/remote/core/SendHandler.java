/*
 * Runs on the SendThread looper and dispatches on msg.what to the RemoteClient singleton. Code 0
 * connects and posts the returned ServiceInfo back under code 0. Codes 2, 3, 5 and 6 send touch,
 * sensor, picture and key events, and they post code 4 with obj 0 only when the call returns
 * nonzero; success posts nothing. Codes 1 and 10 send msg.obj as text, and unknown codes are
 * ignored.
 */
package com.talletia.iptvclient.android.remote.core;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

class SendHandler extends Handler {

	final SendThread owner;

	SendHandler(SendThread thread) {
		owner = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;

		Logger.debug("RemoteIME:SendThread", "SendThread, handleMessage, what:"
				+ String.valueOf(what));

		switch (what) {
		case 0:
			// Connect remote client
			ServiceInfo service = RemoteClient.getInstance().connect(
					(ServiceInfo) msg.obj);
			// The ServiceInfo that RemoteClient.connect returns is reported, and the request
			// object is not.
			owner.sendResultMessage(msg.what, 0, 0, service);
			break;
		case 2:
			// Send touch event message
			if (RemoteClient.getInstance().sendTouchEvent((ConnectRequest) msg.obj) == 0) {
			} else {
				owner.sendResultMessage(4, 0, 0, 0);
			}
			break;

		case 3:
			if (RemoteClient.getInstance().sendSensorEvent((SensorEvent) msg.obj) == 0) {
			} else {
				owner.sendResultMessage(4, 0, 0, 0);
			}
			break;

		case 5:
			// Request pictures
			if (RemoteClient.getInstance().sendPictureRequest((PictureRequest) msg.obj) == 0) {
			} else {
				owner.sendResultMessage(4, 0, 0, 0);
			}
			break;

		case 6:
			// Send key mode command message
			KeyModeCommand keyModeCommand = (KeyModeCommand)msg.obj;
			Logger.debug("RemoteIME:SendThread","CMD_SEND_KEY_MODE:"+keyModeCommand.getMode());
			if (RemoteClient.getInstance().sendKeyEvent((KeyModeCommand)msg.obj) == 0) {
			} else {
				owner.sendResultMessage(4, 0, 0, 0);
			}
			break;		
		// KeyboardLayout queues its key presses under code 1, as strings such as
		// "action:1;value:7".
		case 1:
		case 10:
			String text = msg.obj.toString();
			if (text != null) {
				RemoteClient.getInstance().sendText(text);
			}
			break;

		default:
			break;
		}
	}

}
