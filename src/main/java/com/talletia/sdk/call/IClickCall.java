package com.talletia.sdk.call;

import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;

/**
 * This is the click-to-dial API. The boolean methods say whether native accepted the request.
 * Results reach registered callbacks later.
 */
public abstract interface IClickCall {
	public abstract boolean zte_CliDbSetCallSessionServerAddr(String paramString);

	public abstract boolean zte_CliDbSetCallSessionServerPort(long paramLong);

	public abstract boolean zte_CreateCallSession(CreateCallSessionReq paramCreateCallSessionReq);

	public abstract boolean zte_TerminateCallSession(TerminateCallSessionReq paramTerminateCallSessionReq);

	public abstract void registerCallback(IClickDialCallback paramIClickDialCallback);

	public abstract void unregisterCallback(IClickDialCallback paramIClickDialCallback);
}
