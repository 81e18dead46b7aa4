/*
 * Native-facing side of the call API. The jni_ methods mirror IClickCall requests and report
 * acceptance as a boolean; the java_Fire methods carry acknowledgment fields such as return code,
 * error code and session id. setHandler, used by ClickCall, comes from NativeBase.
 */
package com.talletia.sdk.call;

import com.talletia.sdk.base.NativeBase;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;

public abstract interface IClickCallNative extends NativeBase {
	public abstract void java_FireCreateCallSessionAck(int returnCode, String errorCode, String message, String sessionId);

	public abstract void java_FireTerminateCallSessionAck(int returnCode, String errorCode, String sessionId);

	public abstract boolean jni_CliDbSetCallSessionServerAddr(String serverAddr);

	public abstract boolean jni_CliDbSetCallSessionServerPort(long serverPort);

	public abstract boolean jni_CreateCallSession(CreateCallSessionReq createCallSessionReq);

	public abstract boolean jni_TerminateCallSession(TerminateCallSessionReq terminateCallSessionReq);
}
