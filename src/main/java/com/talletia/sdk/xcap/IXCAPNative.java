/*
 * Native bridge for XCAP: jni_XCAPInterface hands a request to the lower layer and returns a
 * boolean, and java_XCAPInterface receives its response.
 */
package com.talletia.sdk.xcap;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;

public interface IXCAPNative extends NativeBase
{

    /**
     * 向底层发送XCAP请求
     */
    public boolean jni_XCAPInterface(XCAPInterfaceReq c_REQ);

    /**
     * 底层返回的XCAP响应
     */
    public void java_XCAPInterface(XCAPInterfaceResp c_RESP);

}
