package com.talletia.androidsdk.download;

import com.talletia.androidsdk.log.Logger;

/**
 * The SDK's offline download manager (process-wide). release ends it; the next getInstance
 * starts a new one.
 */
public class SDKDownloadMgr
{
    private static SDKDownloadMgr instance;

    public static synchronized SDKDownloadMgr getInstance()
    {
        if (instance == null)
        {
            instance = new SDKDownloadMgr();
        }
        return instance;
    }

    public void release()
    {
        synchronized (SDKDownloadMgr.class)
        {
            if (instance == this)
            {
                instance = null;
            }
        }
        Logger.debug("SDKDownloadMgr", "released");
    }
}
