/*
 * Shared WeChat target that getInstance creates on first use. It holds the scene value, written by
 * setScene and read through getScene when ShareRequest builds a WeChat request, plus an event
 * handler bound to this instance.
 */
package com.talletia.androidsdk.share.handler;

import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.talletia.androidsdk.share.WechatTarget;

public class WechatHandler implements WechatTarget {

    static final String TAG = WechatHandler.class.getSimpleName();
    static WechatHandler instance = null;

    IWXAPIEventHandler eventHandler = new WechatEventHandler(this);
    /**
     * Stays 0 until setScene is called.
     */
    int scene;

    public static WechatHandler getInstance(){
        if(instance == null){
            instance = new WechatHandler();
        }
        return instance;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    @Override
    public int getScene() {
        return scene;
    }

}
