package com.talletia.iptvclient.android.baseclient.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on: Wi-Fi, mobile data (CMNET, or CMWAP through a WAP
 * access point) or none.
 */
public class NetworkUtil
{
    public enum NetType
    {
        wifi, CMNET, CMWAP, noneNet
    }

    public static NetType getNetType(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
        {
            return NetType.noneNet;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return NetType.wifi;
        }
        String apn = info.getExtraInfo();
        return apn != null && apn.toLowerCase(java.util.Locale.US).contains("wap") ? NetType.CMWAP : NetType.CMNET;
    }
}
