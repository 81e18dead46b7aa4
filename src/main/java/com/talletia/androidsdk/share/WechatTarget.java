package com.talletia.androidsdk.share;

/**
 * Target that carries a WeChat scene value. ShareRequest reads it once, when the request is built.
 */
public interface WechatTarget extends Shareable {
    /**
     * Get scene about wechat
     */
    public int getScene();
}
