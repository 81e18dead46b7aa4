package com.talletia.iptvclient.android.baseclient.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when the device's network changes kind (registered for the connectivity broadcast):
 * onNetStateChanged with the new kind, onReset when it is back to the one first seen.
 */
public abstract class NetStateListener extends BroadcastReceiver
{
    private NetworkUtil.NetType first;

    private NetworkUtil.NetType last;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        NetworkUtil.NetType type = NetworkUtil.getNetType(context);
        if (first == null)
        {
            first = type;
            last = type;
            return;
        }
        if (type == last)
        {
            return;
        }
        last = type;
        onNetStateChanged(type);
        if (type == first)
        {
            onReset();
        }
    }

    public void onNetStateChanged(NetworkUtil.NetType type)
    {
    }

    public void onReset()
    {
    }

    /** The app may have gone to the background. */
    public void onBackgroundCheck()
    {
    }
}
