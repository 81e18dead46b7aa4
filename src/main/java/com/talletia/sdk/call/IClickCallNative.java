package com.talletia.sdk.call;

import com.talletia.sdk.base.NativeBase;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;

public abstract interface IClickCallNative extends NativeBase {
	/**
	 * The java_Fire methods carry the create and terminate acknowledgements. The jni_ methods send
	 * requests and settings to native.
	 */
	public abstract void java_FireCreateCallSessionAck(int paramInt, String paramString1, String paramString2, String paramString3);

	public abstract void java_FireTerminateCallSessionAck(int paramInt, String paramString1, String paramString2);

	public abstract boolean jni_CliDbSetCallSessionServerAddr(String paramString);

	public abstract boolean jni_CliDbSetCallSessionServerPort(long paramLong);

	public abstract boolean jni_CreateCallSession(CreateCallSessionReq paramCreateCallSessionReq);

	public abstract boolean jni_TerminateCallSession(TerminateCallSessionReq paramTerminateCallSessionReq);
}
