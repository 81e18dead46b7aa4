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
    /** The network the downloads see: 1 none, 2 mobile, 3 Wi-Fi. */
    public static int getStatus()
    {
        return DownloadTaskMgr.getInstance().getNetworkType();
    }

    /** At the app's start: with automatic download on, every waiting download starts, else the video ones. */
    public static void checkAutoStart()
    {
        if (DownloadSettings.getInstance().getAutoMode() == 1)
        {
            DownloadTaskMgr.getInstance().start();
        }
        else
        {
            com.talletia.androidsdk.download.SDKDownloadMgr.getInstance().start(1, null);
        }
    }
}
