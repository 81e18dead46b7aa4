/*
 * Weibo SDK download listener whose only action is to log a cancelled download under
 * WeiboHandler's tag.
 */
package com.talletia.androidsdk.share.handler;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.talletia.androidsdk.log.Logger;

class WeiboDownloadCallback implements IWeiboDownloadListener {

    final WeiboHandler handler;

    WeiboDownloadCallback(WeiboHandler handler){
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        Logger.log(WeiboHandler.TAG, "User cancel download!");
    }
}
