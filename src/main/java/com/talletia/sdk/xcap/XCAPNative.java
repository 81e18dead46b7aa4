package com.talletia.sdk.xcap;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class XCAPNative extends MessageHandlerBase implements IXCAPNative
{
    @Override
    public boolean jni_XCAPInterface(XCAPInterfaceReq c_REQ)
    {
        return OCXNative.jni_XCAPInterface(c_REQ);
    }

    @Override
    public void java_XCAPInterface(XCAPInterfaceResp c_RESP)
    {
        post(getHandler(), 1, c_RESP, 0, 0, c_RESP.getResultInfo());
    }
}
