/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): watches Bluetooth audio connections and tells the player (parameter 4141) when one
 * comes or goes.
 */
package com.telvinex.OSMPUtils;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers at most one receiver, and none without a context; each A2DP change sends 1 only when
 * connected, so connecting and disconnecting also send 0.
 */
public class voBluetoothManager {
    public interface onStatusChangeListener {
        int SetParam(long id, Object obj);
    }

    private final Context context;
    private final onStatusChangeListener listener;
    private BroadcastReceiver receiver;

    public voBluetoothManager(Context context, onStatusChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void init() {
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                listener.SetParam(4141L, state == BluetoothProfile.STATE_CONNECTED ? 1 : 0);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED));
    }

    public void uninit() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
