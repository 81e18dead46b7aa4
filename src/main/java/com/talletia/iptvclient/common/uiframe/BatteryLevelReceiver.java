/*
 * Broadcast receiver that copies the "level" extra of each received intent into ConfigStore's
 * battery level.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.common.config.ConfigStore;

class BatteryLevelReceiver extends BroadcastReceiver {
    
    final BaseActivity activity;
    
    BatteryLevelReceiver(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // update battery power level
        int level = intent.getIntExtra("level", -1);
        // If the intent has no "level" extra, the default -1 is what gets stored.
        ConfigStore.setBatteryLevel(level);
    }
}
