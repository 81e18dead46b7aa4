/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): listens for HDMI plug changes and the sink's audio encodings.
 */
package com.telvinex.OSMPUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Registers at most one receiver; each HDMI plug broadcast is reported with its encodings (empty
 * if none came), and plug state 0 also calls onHdmiDisconnect after that report.
 */
public class VOHdmiCapableChangeListener {
    public interface Listener {
        void onHdmiConnectChanged(VOSupportEncoding encoding);

        void onHdmiDisconnect();
    }

    private final Context context;
    private final Listener listener;
    private BroadcastReceiver receiver;

    public VOHdmiCapableChangeListener(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0);
                int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
                listener.onHdmiConnectChanged(new VOSupportEncoding(encodings == null ? new int[0] : encodings, plugged));
                if (plugged == 0) {
                    listener.onHdmiDisconnect();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
