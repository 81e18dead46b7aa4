package com.talletia.iptvclient.android.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UpgradeMgr;
import com.talletia.iptvclient.android.DownloadAppClickListener;

/**
 * The version check before login: asks the upgrade server (config Upgrade_Server_Url) about this
 * app's version. No newer version, or no answer, goes straight on to the callback. A newer one
 * asks the user: upgrade (DownloadAppClickListener: opens the app's download page and ends the
 * app) or, unless it is forced, later.
 */
public class LoginService
{
    public interface CallbackListener
    {
        void onVersionUpgradeReturn();
    }

    private static final String TAG = "LoginService";

    private static LoginService instance;

    private Activity activity;

    private CallbackListener listener;

    private AlertDialog dialog;

    public static synchronized LoginService getInstance()
    {
        if (instance == null)
        {
            instance = new LoginService();
        }
        return instance;
    }

    /**
     * The app's version check: asks the upgrade server (config Upgrade_Server_Url) about this
     * app's version name. With no server configured the listener hears at once that there is no
     * newer version. mgr asks, and holds the newer version's info for the listener.
     */
    public static void checkVersion(Context context, UpgradeMgr mgr, UpgradeMgr.UpgradeListener listener)
    {
        String url = ConfigStore.getValue("Upgrade_Server_Url");
        if (url == null || url.length() == 0)
        {
            Logger.info(TAG, "no upgrade server configured");
            listener.onCheckResult("0", "", UpgradeMgr.RESULT_NONE);
            return;
        }
        String versionName = "";
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.error(TAG, "no package info");
        }
        mgr.checkByVersionName(url, versionName, listener);
    }

    /**
     * The upgrade question for a newer version: upgrade, and later (or exit when the upgrade is
     * forced); the activity's listeners answer the two buttons.
     */
    public static AlertDialog askUpgrade(Activity activity, String version, boolean forced,
            DialogInterface.OnClickListener upgrade, DialogInterface.OnClickListener other)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.upgrade_title);
        builder.setMessage(activity.getString(R.string.upgrade_message, version));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.upgrade_now, upgrade);
        builder.setNegativeButton(forced ? R.string.upgrade_exit : R.string.upgrade_later, other);
        return builder.show();
    }

    public void checkVersionUpgrade(Activity activity, CallbackListener listener)
    {
        this.activity = activity;
        this.listener = listener;
        final UpgradeMgr mgr = new UpgradeMgr();
        checkVersion(activity, mgr, new UpgradeMgr.UpgradeListener()
        {
            @Override
            public void onCheckResult(String returnCode, String errorMsg, int result)
            {
                Logger.debug(TAG, "upgrade check " + returnCode + " result " + result);
                if (!"0".equals(returnCode) || result == UpgradeMgr.RESULT_NONE)
                {
                    proceed();
                }
                else
                {
                    askUpgrade(mgr.getInfo().versionName, result == UpgradeMgr.RESULT_FORCED);
                }
            }
        });
    }

    private void askUpgrade(String version, final boolean forced)
    {
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        dialog = askUpgrade(activity, version, forced, new DownloadAppClickListener(activity), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface d, int which)
            {
                if (forced)
                {
                    activity.finish();
                }
                else
                {
                    proceed();
                }
            }
        });
    }

    private void proceed()
    {
        if (listener != null)
        {
            listener.onVersionUpgradeReturn();
        }
    }

    /** Forgets the activity (and closes the question) when the splash screen goes away. */
    public void release()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
        listener = null;
    }
}
