// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central): the listener told
// when the user cancels installing the Weibo app.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener
{
    void onCancel();
}
