/*
 * Forwards each received broadcast to a static callback that setCallback replaces, kept in its own
 * slot apart from AlarmReceiver and VodAlarmReceiver. Without a callback the broadcast is only
 * logged, under the same log tag AlarmReceiver uses.
 */
package com.talletia.iptvclient.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.log.Logger;

public class TvAlarmReceiver extends BroadcastReceiver {

    private static TvAlarmCallback callback = null;

    public TvAlarmReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("AlarmReceiver", "recvive delay time message ");
        if(null != callback){
            Logger.debug("AlarmReceiver", "do callback");
            callback.onAlarm(context, intent);
        }
    }

    public static interface TvAlarmCallback{
        public abstract void onAlarm(Context context, Intent intent);
    }

    // set call back method
    public static void setCallback(TvAlarmCallback callback) {
        TvAlarmReceiver.callback = callback;
    }

}
