package com.talletia.iptvclient.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

/**
 * Keeps the user's token alive while the app runs: every UsertokenUpdateInterval seconds (config,
 * default 300) a logged-in session sends the heartbeat that renews it.
 */
public class UpdateUsertokenService extends Service {

    private static final String TAG = "UpdateUsertokenService";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new UsertokenUpdateRunnable(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(update);
        handler.postDelayed(update, intervalMillis());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(update);
        super.onDestroy();
    }

    /** Renews the token of a logged-in user, then waits for the next round. */
    void updateUsertoken() {
        if (LoginManager.getInstance().isLoggedIn()) {
            Logger.debug(TAG, "renew user token");
            LoginManager.getInstance().heartbeat();
        }
        handler.postDelayed(update, intervalMillis());
    }

    private static long intervalMillis() {
        long seconds = 300;
        try {
            seconds = Long.parseLong(ConfigStore.getValue("UsertokenUpdateInterval", "300").trim());
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "bad UsertokenUpdateInterval");
        }
        return Math.max(30, seconds) * 1000L;
    }
}
