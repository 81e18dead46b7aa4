/*
 * Forwards each broadcast it receives to one callback held in a static field. Every instance,
 * whichever constructor made it, reaches the callback most recently set by setCallback or by the
 * one-argument constructor. With no callback set, a broadcast is only logged.
 */
package com.talletia.iptvclient.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.log.Logger;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Static, so it outlives any receiver instance; setting it again replaces the previous
     * callback, and setting null stops forwarding.
     */
    private static AlarmCallback callback = null;

    public AlarmReceiver() {
        super();
    }

    /** Creates a new instance of AlarmReceiver. */
    public AlarmReceiver(AlarmCallback callback) {
        AlarmReceiver.callback = callback;
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("AlarmReceiver", "recvive delay time message ");
        if(null != callback){
            Logger.debug("AlarmReceiver", "do callback");
            callback.onAlarm(context, intent);
        }
    }

    /////////////////////////////////////////////////////////////////////
    // callback method
    /////////////////////////////////////////////////////////////////////

    public static interface AlarmCallback{
        public abstract void onAlarm(Context context, Intent intent);
    }

    // set call back method
    public static void setCallback(AlarmCallback callback) {
        AlarmReceiver.callback = callback;
    }

}
