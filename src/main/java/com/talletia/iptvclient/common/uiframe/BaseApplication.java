/*
 * Application setup that first initialises ConfigStore with the application context and then sets
 * up CrashHandler with this object as its callback. Crash callbacks go to handleUncaughtException,
 * which returns false unless a subclass overrides it.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.Application;
import com.talletia.androidsdk.common.CrashHandler;
import com.talletia.androidsdk.common.config.ConfigStore;

public class BaseApplication extends Application implements CrashHandler.CrashCallback {
    public BaseApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ConfigStore must be initialised first, because the next line gets its context from
        // ConfigStore.getContext().
        ConfigStore.init(this.getApplicationContext());
        CrashHandler crashHandler = CrashHandler.getInstance(ConfigStore.getContext());
        // The callback is set before init is called.
        crashHandler.setCallback((CrashHandler.CrashCallback) this);
        crashHandler.init(this.getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Returns false by default, and handleCrash returns this result unchanged.
     */
    public boolean handleUncaughtException(Thread t, Throwable e) {
        return false;
    }

    @Override
    public boolean handleCrash(Thread t, Throwable e) {
        return this.handleUncaughtException(t, e);
    }
}
