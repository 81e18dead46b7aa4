// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central):
// the event handler that receives WeChat's answer to a share. Nothing here talks to WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler
{
    /** WeChat's answer: errCode 0 when shared. */
    void onResp(int errCode, String errStr);
}
