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
    public void java_FireCreateCallSessionAck(int paramInt, String paramString1, String paramString2, String paramString3)
    {
        CreateCallSessionRsp rsp = new CreateCallSessionRsp();
        rsp.setReturncode(paramInt);
        rsp.setErrorCode(paramString1);
        rsp.setMessage(paramString2);
        rsp.setSessionid(paramString3);
        post(getHandler(), 1, rsp, 0, 0, null);
    }

    @Override
    public void java_FireTerminateCallSessionAck(int paramInt, String paramString1, String paramString2)
    {
        TerminateCallSessionRsp rsp = new TerminateCallSessionRsp();
        rsp.setReturncode(paramInt);
        rsp.setErrorCode(paramString1);
        rsp.setSessionid(paramString2);
        post(getHandler(), 2, rsp, 0, 0, null);
    }

    @Override
    public boolean jni_CliDbSetCallSessionServerAddr(String paramString)
    {
        return OCXNative.jni_CliDbSetCallSessionServerAddr(paramString);
    }

    @Override
    public boolean jni_CliDbSetCallSessionServerPort(long paramLong)
    {
        return OCXNative.jni_CliDbSetCallSessionServerPort(paramLong);
    }

    @Override
    public boolean jni_CreateCallSession(CreateCallSessionReq paramCreateCallSessionReq)
    {
        return OCXNative.jni_CreateCallSession(paramCreateCallSessionReq);
    }

    @Override
    public boolean jni_TerminateCallSession(TerminateCallSessionReq paramTerminateCallSessionReq)
    {
        return OCXNative.jni_TerminateCallSession(paramTerminateCallSessionReq);
    }
}
