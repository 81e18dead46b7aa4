package com.talletia.sdk.call;

import android.os.Handler;
import android.os.Message;

final class MessageDispatcher implements Handler.Callback {
	final ClickCall clickCall;

	MessageDispatcher(ClickCall paramClickCall) {
		this.clickCall = paramClickCall;
	}

	@Override
	public final boolean handleMessage(Message paramMessage) {
		// 1 and 2 match the constants in BaseClickDialCallback. Other what values are ignored.
		switch (paramMessage.what) {
		case 1:
			this.clickCall.handleClickCreateStart(paramMessage);
			break;
		case 2:
			this.clickCall.handleTerminateCallStart(paramMessage);
		}
		return false;
	}
}
