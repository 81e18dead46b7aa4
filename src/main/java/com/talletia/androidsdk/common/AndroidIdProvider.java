/*
 * Reads the device's Android ID from secure settings and returns an empty string instead of null
 * when none is set.
 */
package com.talletia.androidsdk.common;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android ID.
 */
public class AndroidIdProvider
{
    public static String getAndroidId(Context context)
    {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
