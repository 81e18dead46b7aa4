// Stand-in for WeChat's old share SDK (package com.tencent.mm.sdk, not served by Maven Central), written from the app's calls.
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request of the app: errCode 0 when done. */
public class BaseResp
{
    public interface ErrCode
    {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
