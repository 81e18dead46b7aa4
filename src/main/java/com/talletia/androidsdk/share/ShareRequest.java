/*
 * Holds one share request. The constructor maps the chosen platform to a target that ShareFactory
 * looks up by a key string, then stores the listener. For the two WeChat platforms only, it also
 * records the platform and copies the target's scene.
 */
package com.talletia.androidsdk.share;

import com.talletia.androidsdk.share.listener.ShareListener;

/**
 * Share Request Data.
 */
public class ShareRequest {
    ShareListener listener;
    Shareable target;
    Platform platform;
    /**
     * Set only in the WeChat cases; for every other platform, platform stays null and scene stays
     * 0.
     */
    int scene;

    /**
     * A null platform makes the enum switch throw NullPointerException before the listener is
     * stored.
     */
    public ShareRequest(Platform platform, ShareListener listener){
        switch (platform){
            case WEIBO_SINA:
                target = ShareFactory.getTarget("weibo.sina");
                break;
            case WEIBO_TENCENT:
                target = ShareFactory.getTarget("weibo.tencent");
                break;
            case WECHAT_FRIENDS:
                target =  ShareFactory.getTarget("wechat.friends");
                this.platform = platform;
                // The cast requires the target returned for this key to implement WechatTarget, or
                // a ClassCastException is thrown.
                this.scene = ((WechatTarget) target).getScene();
                break;
            case WECHAT_MOMENTS:
                target = ShareFactory.getTarget("wechat.moments");
                this.platform = platform;
                this.scene = ((WechatTarget) target).getScene();
                break;
            case FACEBOOK:
                target = ShareFactory.getTarget("facebook");
                break;
            case SMS:
                target = ShareFactory.getTarget("sms");
                break;
            case EMAIL:
                target = ShareFactory.getTarget("email");
                break;
        }
        this.listener = listener;
    }

    public static enum Platform{
        WEIBO_SINA,
        WEIBO_TENCENT,
        WECHAT_FRIENDS,
        WECHAT_MOMENTS,
        FACEBOOK,
        SMS,
        EMAIL
    }
}
