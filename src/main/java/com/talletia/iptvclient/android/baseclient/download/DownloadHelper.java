package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;

import com.talletia.androidsdk.log.Logger;

/**
 * The app's glue to the SDK's downloads: whether downloading is available in this process.
 */
public class DownloadHelper
{
    private static volatile boolean available = false;

    public static void setAvailable(boolean isAvailable)
    {
        available = isAvailable;
    }

    public static boolean isAvailable()
    {
        return available;
    }

    /** The app is ending: downloads are no longer available. */
    public static void release(Context context)
    {
        available = false;
        Logger.debug("DownloadHelper", "released for " + context.getPackageName());
    }
}
