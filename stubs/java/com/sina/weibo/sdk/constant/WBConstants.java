// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central), written from the app's calls.
package com.sina.weibo.sdk.constant;

public final class WBConstants
{
    private WBConstants()
    {
    }

    public interface ErrorCode
    {
        int ERR_OK = 0;
        int ERR_CANCEL = 1;
        int ERR_FAIL = 2;
    }

    /** Keys of Weibo's answer on the intent. */
    public interface Response
    {
        String ERRCODE = "_weibo_resp_errcode";
        String ERRMSG = "_weibo_resp_errstr";
    }
}
