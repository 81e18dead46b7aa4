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
		// 1 and 2 match the constants in BaseClickDialCallback. Other what values are ignored.
		switch (message.what) {
		case 1:
			this.clickCall.handleClickCreateStart(message);
			break;
		case 2:
			this.clickCall.handleTerminateCallStart(message);
		}
		return false;
	}
}
