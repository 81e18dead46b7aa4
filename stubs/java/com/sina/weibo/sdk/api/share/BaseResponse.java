// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central), written from the app's calls.
package com.sina.weibo.sdk.api.share;

/** Weibo's answer to a share: errCode as in WBConstants.ErrorCode. */
public class BaseResponse
{
    public int errCode;
    public String errMsg;
}
