/*
 * Routes Handler messages to XCAPService: what value 1, equal to IXCAPCallback.XCAP_INTERFACE,
 * goes to handlerInterface, and other values are ignored.
 */
package com.talletia.sdk.xcap;

import android.os.Handler;
import android.os.Message;

/**
 * xcap消息处理回调<BR>
 * 
 * 
 */
final class XCAPMessageCallback implements Handler.Callback
{
    final XCAPService service;

    XCAPMessageCallback(XCAPService xcapservice)
    {
        this.service = xcapservice;
    }

    /**
     * 将XCAP响应消息交给服务分发
     * 
     * @return 始终返回false
     */
    public final boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            service.handlerInterface(msg);
            break;
        }
        // Returning false lets the Handler still run its own handleMessage.
        return false;
    }

}
