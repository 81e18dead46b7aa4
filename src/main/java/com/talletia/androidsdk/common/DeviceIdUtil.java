package com.talletia.androidsdk.common;

import android.content.Context;
import android.provider.Settings;

/**
 * This phone's id as the app reports it to servers and set-top boxes: the Android ID.
 */
public class DeviceIdUtil
{
    public static String getDeviceId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
