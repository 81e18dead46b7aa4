/*
 * Keeps two process-wide flags, online and on Wi-Fi, in static fields. register installs one
 * receiver and refreshes the flags, and every connectivity broadcast recomputes both flags from
 * the system's current state.
 */
package com.talletia.iptvclient.android.baseclient.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talletia.androidsdk.log.Logger;

/**
 * Watches the connectivity broadcast and keeps whether the device is online and over which
 * network (wifi or mobile).
 */
public class NetworkStateReceiver extends BroadcastReceiver
{
    private static final String TAG = "NetworkStateReceiver";

    private static NetworkStateReceiver receiver;

    /**
     * This is volatile so that threads calling isConnected see the value written by the latest
     * update.
     */
    private static volatile boolean connected = false;

    private static volatile boolean wifi = false;

    /** Starts watching (once per process) and reads the current state. */
    public static synchronized void register(Context context)
    {
        // The application context is used where there is one, so the receiver stays registered
        // beyond the lifetime of the activity that called register.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Because of this null check and the synchronized method, repeated calls register the
        // receiver only once, but each call still refreshes the flags.
        if (receiver == null)
        {
            receiver = new NetworkStateReceiver();
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        update(app);
    }

    public static boolean isConnected()
    {
        return connected;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The intent's extras are not read; the state is asked again from ConnectivityManager.
        update(context);
    }

    private static void update(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, info is null and both flags become
        // false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        // wifi can be true only while connected, so a Wi-Fi network that is not connected reads as
        // wifi=false.
        wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        Logger.debug(TAG, "network connected=" + connected + " wifi=" + wifi);
    }
}
