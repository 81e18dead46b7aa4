package com.talletia.androidsdk.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the connectivity service reports it.
 */
public class NetworkUtil
{
    /** True when there is an active network and it is connected. */
    public static boolean isNetworkAvailable(ConnectivityManager manager)
    {
        if (manager == null)
        {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
