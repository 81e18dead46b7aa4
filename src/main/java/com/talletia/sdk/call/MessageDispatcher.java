/*
 * Handler callback that routes result messages by their what code to the matching ClickCall handle
 * method.
 */
package com.talletia.sdk.call;

import android.os.Handler;
import android.os.Message;

final class MessageDispatcher implements Handler.Callback {
	final ClickCall clickCall;

	MessageDispatcher(ClickCall clickCall) {
		this.clickCall = clickCall;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// Other what values are ignored.
		switch (message.what) {
		case BaseClickDialCallback.CLICK_CREATE_CALL:
			this.clickCall.handleClickCreateStart(message);
			break;
		case BaseClickDialCallback.TERMINATE_CALL_CALL:
			this.clickCall.handleTerminateCallStart(message);
		}
		// Returning false lets the Handler also run its own handleMessage after this one.
		return false;
	}
}
