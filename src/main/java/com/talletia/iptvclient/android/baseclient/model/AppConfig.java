package com.talletia.iptvclient.android.baseclient.model;

import com.talletia.androidsdk.common.config.ConfigStore;

/**
 * The app's registration with outside services; the WeChat app id comes from the config
 * (WeChatAppId).
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static String getAppId() {
        return ConfigStore.getValue("WeChatAppId", "");
    }
}
