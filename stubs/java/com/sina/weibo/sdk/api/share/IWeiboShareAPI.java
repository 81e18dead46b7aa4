// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served by Maven Central), written from the app's calls.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI
{
    boolean registerApp();

    /** Reads Weibo's answer from the intent and hands it on; false when there is none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
