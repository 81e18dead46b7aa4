package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;

import java.util.List;

/**
 * Keeps downloads in step with the network: with no network, or on the mobile network when the
 * user does not allow it, the running downloads are paused; operListener hears when that is done.
 */
public class DownloadUtil
{
    public interface OperListener
    {
        void onOperReturn();
    }

    /** Told when a pause for the network has been done. */
    public static OperListener operListener;

    /** networkType: 1 none, 2 mobile, 3 wifi. */
    public static void applyNetwork(int networkType, List<DownloadItem> running)
    {
        if (networkType == 3)
        {
            return;
        }
        if (networkType == 2 && DownloadSettings.getInstance().getNetworkPermit() == 1)
        {
            return;
        }
        Logger.log("DownloadUtil", "pausing " + running.size() + " downloads for network " + networkType);
        for (DownloadItem item : running)
        {
            SDKDownloadMgr.getInstance().pauseTask(item,
                    networkType == 2 ? new MobileNetTaskListener() : new NetNoneTaskListener());
        }
    }
}
