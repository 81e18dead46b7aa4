package com.talletia.androidsdk.share;

import com.talletia.androidsdk.share.handler.FacebookHandler;
import com.talletia.androidsdk.share.handler.ShareHandler;
import com.talletia.androidsdk.share.handler.TencentHandler;
import com.talletia.androidsdk.share.handler.WechatHandler;
import com.talletia.androidsdk.share.handler.WeiboHandler;

/**
 * The share target for a key: weibo.sina, weibo.tencent, wechat.friends, wechat.moments,
 * facebook, sms, email. Null for any other key.
 */
public class ShareFactory
{
    /** WeChat's scene for a chat with friends. */
    public static final int WECHAT_SCENE_SESSION = 0;

    /** WeChat's scene for the moments timeline. */
    public static final int WECHAT_SCENE_TIMELINE = 1;

    public static Shareable getTarget(String key)
    {
        if ("weibo.sina".equals(key))
        {
            return WeiboHandler.getInstance();
        }
        if ("weibo.tencent".equals(key))
        {
            return TencentHandler.getInstance();
        }
        if ("wechat.friends".equals(key) || "wechat.moments".equals(key))
        {
            WechatHandler handler = WechatHandler.getInstance();
            handler.setScene("wechat.friends".equals(key) ? WECHAT_SCENE_SESSION : WECHAT_SCENE_TIMELINE);
            return handler;
        }
        if ("facebook".equals(key))
        {
            return FacebookHandler.getInstance();
        }
        if ("sms".equals(key) || "email".equals(key))
        {
            return ShareHandler.getInstance();
        }
        return null;
    }
}
