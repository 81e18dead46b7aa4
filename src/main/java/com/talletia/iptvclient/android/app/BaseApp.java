/*
 * Sets up process-wide state when the app starts. onCreate stores the static instance, sets log
 * levels and creates a notification channel. startInit then gives ToastMessenger the main-thread
 * handler, creates the IptvClient and a single-thread executor, and initializes the download
 * engine. MessageHandler reruns startInit after a successful login and drains the queued
 * callbacks. Activities passed to addActivity are finished in onTerminate before the process
 * exits.
 */
package com.talletia.iptvclient.android.app;

import download.engine.core.api.manager.DownloadEngine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.CrashHandler;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.IptvClient;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.iptvclient.player.common.Log2;
import com.talletia.iptvclient.android.popup.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseApp extends Application implements CrashHandler.CrashCallback {

    public static int launchCount = 0;

    private List<Activity> activities = new ArrayList<Activity>();
    // 最近一次登录结果：1 未登录，0 登录成功，-1 登录失败
    private static int loginState = 1;

    public interface ResultCallback2 {

        public void onResult(String returnCode, String returnMessage);
    }

    /**
     * One-shot login listeners: MessageHandler removes each one from the front before calling it,
     * so each listener hears only the next result.
     */
    static Vector<ResultCallback2> callbacks = new Vector<ResultCallback2>();

    private static BaseApp instance;

    private IptvClient iptvClient;

    private ExecutorService executor;

    private String logTag = "BaseApp";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this object to code run from startInit.
        instance = this;
        AppContext.setLogLevel(Logger.LogLevel.TYPE_LOG_LEVEL_DEBUG);
        Log2.setLogLevel(Log2.LogLevel.TYPE_LOG_LEVEL_DEBUG);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(BaseApp.this, "blackdownload");
        }

        startInit();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Download managers are released before the activities finish and System.exit ends the
        // process.
        SDKDownloadMgr.getInstance().release();
        DownloadHelper.release(getApplicationContext());
        for (Activity activity : activities) {
            Logger.debug(logTag, "try try try: " + activity);
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * 初始化操作
     */
    final void startInit() {
        Logger.debug("BaseApp", "startInit");
        ToastMessenger.getInstance()
                .setHandler(handler);

        // Each rerun after a login replaces the IptvClient and the executor and reinitializes the
        // download engine.
        iptvClient = new IptvClient();

        executor = Executors.newSingleThreadExecutor();

        initDownloader();
    }

    public IptvClient getIptvClient() {
        return iptvClient;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 启用MultiDex
        MultiDex.install(this);
    }

    @Override
    public boolean handleCrash(Thread t, Throwable e) {
        return false;
    }

    /**
     * Finishing or destroyed activities are dropped from the list each time one is added.
     * onTerminate finishes every one still in the list, which may include ones already finished.
     */
    public void addActivity(Activity a) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            // isDestroyed exists only from API 17. The explicit Iterator lets entries be removed
            // mid-loop without a ConcurrentModificationException.
            if (old == null || old.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && old.isDestroyed())) {
                it.remove();
            }
        }
        activities.add(a);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static synchronized void setLoginState(int loginState) {
        BaseApp.loginState = loginState;
    }

    private void initDownloader() {
        DownloadEngine.getInstance()
                .setContext(this);
        // 初始化
        DownloadEngine.getInstance()
                .init();
    }

    /**
     * Field initializers run in the constructor, before onCreate, so handler is set when startInit
     * hands it to ToastMessenger. The no-argument Handler binds to the constructing thread's
     * Looper, which is the main one for an Application.
     */
    private Handler handler = new MessageHandler(this);
}
