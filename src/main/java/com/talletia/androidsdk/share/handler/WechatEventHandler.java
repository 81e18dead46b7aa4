/*
 * Logs the outcome of a WeChat share, reading the scene from the WechatHandler it was built with.
 */
package com.talletia.androidsdk.share.handler;

import com.talletia.androidsdk.log.Logger;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's answer to a share and logs it for the handler's scene.
 */
class WechatEventHandler implements IWXAPIEventHandler
{
    final WechatHandler handler;

    WechatEventHandler(WechatHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onResp(int errCode, String errStr)
    {
        // A zero code counts as success; any other code is logged together with its message.
        if (errCode == 0)
        {
            Logger.log(WechatHandler.TAG, "shared to scene " + handler.getScene());
        }
        else
        {
            Logger.log(WechatHandler.TAG, "share to scene " + handler.getScene() + " failed: " + errCode + " " + errStr);
        }
    }
}
