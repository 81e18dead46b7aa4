/*
 * Reacts to an alarm broadcast by asking the main activity to refresh, but only when the
 * activity's user session reports that a refresh is needed; otherwise the alarm is ignored.
 */
package com.talletia.iptvclient.android;

import android.content.Context;
import android.content.Intent;

import com.talletia.iptvclient.android.receiver.AlarmReceiver;

class AlarmWakeCallback implements AlarmReceiver.AlarmCallback {
    final MainActivityNew mainActivity;

    AlarmWakeCallback(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onAlarm(Context context, Intent intent) {
        if (this.mainActivity.userSession.needsRefresh()) {
            this.mainActivity.refreshOnWake();
        }
    }
}
