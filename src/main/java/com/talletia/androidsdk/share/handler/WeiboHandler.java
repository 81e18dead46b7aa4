/*
 * Shared Weibo target that getInstance creates on first use, holding a download listener bound to
 * this instance.
 */
package com.talletia.androidsdk.share.handler;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.talletia.androidsdk.share.WeiboTarget;

public class WeiboHandler implements WeiboTarget {

    static final String TAG = WeiboHandler.class.getSimpleName();

    static WeiboHandler instance = null;

    /**
     * Created while the handler is being constructed, so the listener refers to the instance being
     * built.
     */
    IWeiboDownloadListener listener = new WeiboDownloadCallback(this);

    public static WeiboHandler getInstance(){
        if(instance == null){
            instance = new WeiboHandler();
        }
        return instance;
    }

}
