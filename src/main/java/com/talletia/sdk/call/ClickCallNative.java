/*
 * Turns the engine's answers to creating and ending a click-to-dial session into response objects
 * and posts them to the module handler. It passes server settings and session requests straight to
 * OCXNative. Each request returns the engine's boolean, and the result comes back separately
 * through a java_* callback.
 */
package com.talletia.sdk.call;

import com.talletia.sdk.call.info.TerminateCallSessionRsp;
import com.talletia.sdk.call.info.CreateCallSessionRsp;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class ClickCallNative extends MessageHandlerBase implements IClickCallNative
{
    @Override
    public void java_FireCreateCallSessionAck(int returnCode, String errorCode, String message, String sessionId)
    {
        CreateCallSessionRsp rsp = new CreateCallSessionRsp();
        rsp.setReturncode(returnCode);
        rsp.setErrorCode(errorCode);
        rsp.setMessage(message);
        rsp.setSessionid(sessionId);
        // Only the message code and the response carry data; the two numbers are 0 and the last
        // argument is null.
        post(getHandler(), BaseClickDialCallback.CLICK_CREATE_CALL, rsp, 0, 0, null);
    }

    @Override
    public void java_FireTerminateCallSessionAck(int returnCode, String errorCode, String sessionId)
    {
        // TerminateCallSessionRsp has no setMessage, so this answer carries no message text and
        // getMessage returns an empty string.
        TerminateCallSessionRsp rsp = new TerminateCallSessionRsp();
        rsp.setReturncode(returnCode);
        rsp.setErrorCode(errorCode);
        rsp.setSessionid(sessionId);
        // The handler tells this answer from the create answer only by the TERMINATE_CALL_CALL
        // code.
        post(getHandler(), BaseClickDialCallback.TERMINATE_CALL_CALL, rsp, 0, 0, null);
    }

    @Override
    public boolean jni_CliDbSetCallSessionServerAddr(String serverAddr)
    {
        return OCXNative.jni_CliDbSetCallSessionServerAddr(serverAddr);
    }

    @Override
    public boolean jni_CliDbSetCallSessionServerPort(long serverPort)
    {
        // The port goes to the engine as a long with no range check here.
        return OCXNative.jni_CliDbSetCallSessionServerPort(serverPort);
    }

    @Override
    public boolean jni_CreateCallSession(CreateCallSessionReq createCallSessionReq)
    {
        // The request object is handed over as is and is not checked for null here.
        return OCXNative.jni_CreateCallSession(createCallSessionReq);
    }

    @Override
    public boolean jni_TerminateCallSession(TerminateCallSessionReq terminateCallSessionReq)
    {
        return OCXNative.jni_TerminateCallSession(terminateCallSessionReq);
    }
}
