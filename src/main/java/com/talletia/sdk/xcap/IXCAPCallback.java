package com.talletia.sdk.xcap;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;

/**
 * 接收XCAP异步业务回调接口
 */
public interface IXCAPCallback
{

    /**
     * Same value as case 1 in XCAPMessageCallback, which passes such messages to handlerInterface.
     */
    int XCAP_INTERFACE = 1;

    /**
     * 接收XCAP异步消息
     * 
     * @param resp XCAP响应
     * @param c_info 结果信息
     */
    public void zte_CBXcapInterface(XCAPInterfaceResp resp, ZteResultInfo c_info);
}
