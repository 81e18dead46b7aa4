/*
 * Listener for call-session results; ClickCall calls each registered instance on the Looper thread
 * it was built with.
 */
package com.talletia.sdk.call;

import com.talletia.sdk.call.info.CreateCallSessionRsp;
import com.talletia.sdk.call.info.TerminateCallSessionRsp;

public abstract interface IClickDialCallback {
	public abstract void zte_CBCreteCallSession(CreateCallSessionRsp createCallSessionRsp);

	public abstract void zte_CBTerminateCallSession(TerminateCallSessionRsp terminateCallSessionRsp);
}
