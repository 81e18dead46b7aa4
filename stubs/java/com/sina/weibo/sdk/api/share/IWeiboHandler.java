// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central), written from the app's calls.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler
{
    interface Response
    {
        void onResponse(BaseResponse response);
    }
}
