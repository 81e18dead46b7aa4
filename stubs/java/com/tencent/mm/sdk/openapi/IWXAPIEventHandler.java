// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central):
// the event handler that receives WeChat's answer to a share. Nothing here talks to WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler
{
    /** WeChat's answer: errCode 0 when shared. */
    default void onResp(int errCode, String errStr)
    {
    }

    /** A request from WeChat. */
    default void onReq(BaseReq req)
    {
    }

    /** WeChat's answer as its object; by default handed on as code and text. */
    default void onResp(BaseResp resp)
    {
        onResp(resp.errCode, resp.errStr);
    }
}
