package com.talletia.sdk.xcap;

import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;

/**
 * XCAP业务接口
 */
public interface IXCAPService
{
    /**
     * 发送XCAP请求
     * 
     * @param c_REQ XCAP消息体对象
     * @return 本次请求的会话ID
     */
    public String zte_XCAPInterface(XCAPInterfaceReq c_REQ);

    /**
     * 注册XCAP回调接口
     */
    public void registerCallback(IXCAPCallback callback);

    /**
     * 取消注册XCAP回调接口
     */
    public void unregisterCallback(IXCAPCallback callback);
}
