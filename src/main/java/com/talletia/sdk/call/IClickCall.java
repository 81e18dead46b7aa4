/*
 * Public API for call sessions: set the session server address and port, create or terminate a
 * session, and manage the listeners that receive results. Each request method returns a boolean
 * accept flag.
 */
package com.talletia.sdk.call;

import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;

public abstract interface IClickCall {
	public abstract boolean zte_CliDbSetCallSessionServerAddr(String serverAddr);

	public abstract boolean zte_CliDbSetCallSessionServerPort(long serverPort);

	public abstract boolean zte_CreateCallSession(CreateCallSessionReq createCallSessionReq);

	public abstract boolean zte_TerminateCallSession(TerminateCallSessionReq terminateCallSessionReq);

	public abstract void registerCallback(IClickDialCallback callback);

	public abstract void unregisterCallback(IClickDialCallback callback);
}
