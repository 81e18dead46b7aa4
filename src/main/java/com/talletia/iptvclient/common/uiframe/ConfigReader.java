package com.talletia.iptvclient.common.uiframe;

import android.content.Context;

import com.talletia.androidsdk.common.config.ConfigStore;

/**
 * The UI's reader of the app configuration (assets/config.properties with the values saved on
 * the device), kept by ConfigStore.
 */
public class ConfigReader
{
    public static void init(Context context)
    {
        if (context != null)
        {
            ConfigStore.init(context);
        }
    }

    public static String getValue(String key)
    {
        return ConfigStore.getValue(key);
    }

    public static String getConfig(String key)
    {
        return ConfigStore.getValue(key);
    }
}
