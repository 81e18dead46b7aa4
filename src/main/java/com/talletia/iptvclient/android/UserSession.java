package com.talletia.iptvclient.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.FileUploader;

import java.io.File;

/**
 * The app's session: the saved account and settings (as baseclient's UserSession) together with
 * the login's state in this run: whether the login was set up, the network check before it,
 * the column list having arrived, the crash log kept for upload, and the ad server.
 */
public class UserSession extends com.talletia.iptvclient.android.baseclient.account.UserSession {

    private static UserSession instance;

    /** The saved account (this session itself). */
    final com.talletia.iptvclient.android.baseclient.account.UserSession userInfo = this;

    /** A crash log kept until it has been uploaded. */
    File retainCrash;

    private volatile boolean columnsReady;

    private final Context context;

    public UserSession(Context context) {
        super(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(AppContext.getContext());
        }
        return instance;
    }

    public boolean isInitialized() {
        return LoginManager.getInstance().isInitialized();
    }

    /** 0 when a network is up, -1 when not. */
    public int checkNetInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 0 : -1;
    }

    /** Logs in as the start does (the saved account, else the guest). */
    public void startLogin() {
        LoginManager.getInstance().login(context);
    }

    /**
     * Logs the user out as the account page does: the guest logs in, and its login result
     * arrives on the EventBus as a DetailHolder.
     */
    public void refresh() {
        new com.talletia.iptvclient.android.baseclient.account.AccountManager(context).logout();
    }

    /** The column list of the login has arrived: pages that show the columns build them again. */
    public void onColumnsReady() {
        columnsReady = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.talletia.iptvclient.android.event.ColumnListChangeEvent());
    }

    /**
     * Sends the crash logs that the crash handler wrote (Crash_*.txt under the log folder) to the
     * server (config Crash_Upload_Url). Once the newest is taken it is kept as latestRetain_ in the
     * place of the one kept before (CrashUploadCallback); the older ones are marked delete_
     * (CrashDeleteCallback) and removed by the next upload.
     */
    public void uploadCrashLogs() {
        String url = ConfigStore.getValue("Crash_Upload_Url", "");
        File[] files = new File(ConfigStore.getRootPath() + "NORTHWIND/").listFiles();
        if (url.length() == 0 || files == null) {
            return;
        }
        File newest = null;
        for (File file : files) {
            if (file.getName().startsWith("latestRetain_")) {
                retainCrash = file;
            } else if (file.getName().startsWith("delete_")) {
                file.delete();
            } else if (file.getName().startsWith("Crash_") && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        for (File file : files) {
            if (file == newest) {
                FileUploader.upload(file, url, new CrashUploadCallback(this, file, file.getPath()));
            } else if (file.getName().startsWith("Crash_")) {
                FileUploader.upload(file, url, new CrashDeleteCallback(this, file, file.getPath()));
            }
        }
    }

    public String getAdHost() {
        return ConfigStore.getValue("AD_IP", "");
    }

    public String getAdPort() {
        return ConfigStore.getValue("AD_PORT", "");
    }
}
