package com.talletia.iptvclient.android.baseclient.download;

/**
 * Whether the last download handed to the set-top box was accepted (result code 0).
 */
public class DownloadStatus
{
    private static volatile boolean succeeded;

    public static void setSucceeded(boolean ok)
    {
        succeeded = ok;
        DownloadHelper.setAvailable(ok); // what the downloads page asks before set-top-box downloads
    }
}
