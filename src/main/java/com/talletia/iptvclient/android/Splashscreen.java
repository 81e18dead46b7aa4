/*
 * Runs the launch screen. It sets orientation and base layout size by device class, fades in the
 * logo and loads the account. It then gates everything on storage permission before startMainFlow
 * initialises SDK, config, image cache, network monitoring and crash logging. When the login
 * status is neither 2 nor 5, it runs a version-upgrade check, and its callback
 * onVersionUpgradeReturn starts the login and a DelayedLaunchTask that opens the next screen after
 * three seconds. Otherwise it builds nextIntent directly and posts message 0 to SplashStartHandler
 * after one second. onDestroy cancels both pending paths.
 */
package com.talletia.iptvclient.android;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.CrashHandler;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.account.NetStateListener;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.baseclient.account.AccountManager;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.upgrade.LoginService;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.ImageCacheManager2;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.File;

public class Splashscreen extends Activity implements LoginService.CallbackListener {
    private LoginManager loginManager = null;
    /**
     * Set from the launch URI's "videoid" query parameter. It is forwarded to the main screen as
     * the "pcode" extra.
     */
    private String videoId = "";
    /**
     * Decided once in onCreate. It selects landscape 1024x768 or portrait 480x800 as the base
     * size, and MainActivityHD or MainActivityNew as the target.
     */
    private boolean isHdDevice = false;
    /**
     * True when either the "TvAlert_reminder" or the "VodAlert_reminder" extra is set. The next
     * intent then receives a copy of all launch extras.
     */
    private boolean hasAlertReminder = false;
    /**
     * Built only on the path that skips the upgrade check. It is filled in before the delayed
     * handler message is sent.
     */
    Intent nextIntent = null;
    private DelayedLaunchTask delayedLaunchTask = null;
    private com.talletia.iptvclient.android.baseclient.account.UserSession userPrefs;
    /**
     * Static, so it outlives this activity. It holds the application context that the connectivity
     * receivers were registered on and is compared by reference.
     */
    private static Context networkWatched = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window lay out beyond the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ((BaseApp) getApplication()).addActivity(this);


        // The base size is set before ViewStyler.init(this), so the styler is initialised against
        // the reference size chosen here.
        isHdDevice = ImageUrlUtils.isHdDevice(this);
        if (isHdDevice) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewStyler.setBaseScreenSize(1024, 768);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewStyler.setBaseScreenSize(480, 800);
        }
        ViewStyler.init(this);

        setContentView(R.layout.splashscreen);

        final ImageView img = (ImageView) findViewById(R.id.logo);
        // Starts fully transparent; the animator fades it to opaque over 1500 ms.
        img.setAlpha(0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f).setDuration(1500);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(objectAnimator);
        animSet.start();
        // The account is loaded before the permission check, so it is ready on both routes into
        // startMainFlow.
        AccountManager accountManager = AccountManager.getInstance();
        accountManager.init(getApplicationContext());
        accountManager.load();
        // Either continues at once, or shows the system request with code 1, whose answer arrives
        // in onRequestPermissionsResult.
        checkStoragePermission();
    }

    /**
     * Both write and read external storage must already be granted to skip the request.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //权限已经被授取
            Logger.debug("SplashscreenActivity", "has permission");
            startMainFlow();
        } else {
            //权限被禁用，提示用户打开权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //结果集 grantResults，里面是每次申请的结果
        switch (requestCode) {
            case 1:
                // Both results must be granted. Checking the length first covers an empty result
                // array, which the platform returns when the request is interrupted. Any denial
                // shows a toast and closes the app's launch screen.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1]
                        == PackageManager.PERMISSION_GRANTED) {
                    startMainFlow();
                } else {
                    Toast.makeText(this, "App must has permission!", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void startMainFlow() {
        // The SDK context, config reader, image cache and network receiver are all set up before
        // any login or upgrade work starts.
        AppContext.init(getApplicationContext(), null);

        ConfigReader.init(BaseApp.getInstance());

        // Init image cache manager
        ImageCacheManager2.getInstance().init(getApplicationContext(), null);

        // Start network state receiver to monitor network state.
        NetworkStateReceiver.register(getApplicationContext());

        // The crash handler is installed only for non-debuggable builds. Its log folder under
        // ConfigStore's root path is created if missing.
        if (!isDebuggableApp()) {
            String logDir = ConfigStore.getRootPath() + "NORTHWIND/";
            File logDirFile = new File(logDir);
            if (!logDirFile.exists()) {
                logDirFile.mkdirs();
            }
            CrashHandler crashHandler = CrashHandler.getInstance(logDir);
            crashHandler.setCallback((CrashHandler.CrashCallback) BaseApp.getInstance());
            crashHandler.init(getApplicationContext());
        }

        if (getIntent() != null) {
            Uri uriData = getIntent().getData();
            if (uriData != null) {
                // Uri.getQueryParameter returns null when the parameter is absent, so videoId can
                // become null here.
                videoId = uriData.getQueryParameter("videoid");
            }
            hasAlertReminder = getIntent().getBooleanExtra("TvAlert_reminder", false) ||
                    getIntent().getBooleanExtra("VodAlert_reminder", false);
        }

        Logger.debug("SplashscreenActivity", " Splashscreen  strPcode  " + videoId);

        // For login status 2 or 5 the upgrade check and login are skipped. Any other status goes
        // through checkVersionUpgrade, which reports back through onVersionUpgradeReturn.
        if (ActivityCollector.getInstance().getLoginStatus() != 2 && 5 !=
                ActivityCollector.getInstance().getLoginStatus()) {

            // This activity is passed both as the context and as the callback listener.
            LoginService.getInstance().checkVersionUpgrade(this, this);

        } else {
            Logger.debug("AndroidSDK", "finish ,INT_STATUS_LOGIN_LOGINED "
                    + ActivityCollector.getInstance().getLoginStatus());

            if (isHdDevice) {
                Logger.debug("AndroidSDK", "getScreenWidth= " + getScreenWidth(this)
                        + "getScreenHight=" + getScreenHeight(this));
                nextIntent = new Intent(this, MainActivityHD.class);
            } else {
                nextIntent = new Intent(this, MainActivityNew.class);
                if (!StringUtils.isEmpty(videoId)) {
                    nextIntent.putExtra("pcode", videoId);
                }
                // The "isRestart" and "isBroadCastRestart" flags, like "pcode", are forwarded only
                // to the phone activity.
                if (getIntent() != null && getIntent().getBooleanExtra("isRestart", false)) {
                    nextIntent.putExtra("isRestart", true);
                    Logger.debug("SplashscreenActivity", "isRestart");
                }

                if (getIntent() != null && getIntent().getBooleanExtra("isBroadCastRestart", false)) {
                    nextIntent.putExtra("isBroadCastRestart", true);
                    Logger.debug("SplashscreenActivity", "isBroadCastRestart");
                }
            }

            // This flag can only be true when getIntent() was non-null above, so getExtras() here
            // reads a real intent.
            if (hasAlertReminder) {
                Bundle bundle = getIntent().getExtras();
                nextIntent.putExtras(bundle);
                nextIntent.putExtra("Alert_reminder", hasAlertReminder);
            }
            // Message 0 is delivered to SplashStartHandler after 1000 ms. onDestroy removes it if
            // it is still pending.
            handler.sendEmptyMessageDelayed(0, 1000);
        }

    }

    /**
     * Returns false if the application info cannot be read.
     */
    private boolean isDebuggableApp() {
        boolean debuggable = false;

        try {
            ApplicationInfo appInfo = getApplicationContext().getApplicationInfo();
            // Debuggable when the FLAG_DEBUGGABLE bit is set in the manifest flags.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            return false;
        }
        return debuggable;
    }

    @Override
    public void onVersionUpgradeReturn() {
        Logger.debug("SplashscreenActivity", "onVerisonUpgradeReturn back");
        // Starts the three-second launch timer alongside the login; the timer does not wait for
        // the login result.
        initUserPrefs();
        loginManager = LoginManager.getInstance();
        // The singleton is initialised before login is called on it.
        loginManager.initialize();
        loginManager.login(this.getApplicationContext());
        // Log in once the network is back; prompt when the network switches to mobile data. Registered
        // once the login has started: the system's last connectivity broadcast, handed over at once,
        // would otherwise find no login set up and show network_exception_please_try_later. Once per
        // process (on its application context): the app opened again would prompt twice.
        if (networkWatched != getApplicationContext()) {
            networkWatched = getApplicationContext();
            IntentFilter connectivity = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Two separate receivers listen for the same connectivity broadcast: one drives the
            // login session, the other handles the network prompt.
            getApplicationContext().registerReceiver(new NetworkChangeReceiver(UserSession.getInstance()), connectivity);
            CommUtil commUtil = new CommUtil();
            commUtil.context = getApplicationContext();
            getApplicationContext().registerReceiver(new NetStateListener(commUtil), connectivity);
        }
    }

    private void initUserPrefs() {
        userPrefs = new com.talletia.iptvclient.android.baseclient.account.UserSession(this);
        delayedLaunchTask = new DelayedLaunchTask();
        delayedLaunchTask.execute();
    }

    /**
     * Waits a moment, then launches the next activity.
     *
     */
    class DelayedLaunchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread, so the sleep does not block the UI.
            return waitThreeSeconds(params);
        }

        @Override
        protected void onPostExecute(Void result) {

            launchNextActivity(result);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * An interrupt, such as the one from cancel(true) in onDestroy, is swallowed and ends the
         * wait early. Because the task is then cancelled, onPostExecute does not run.
         */
        protected Void waitThreeSeconds(Void... params) {
            try {
                Thread.sleep(3000);
            } catch (Exception e) {

            }
            return null;
        }

        protected void launchNextActivity(Void result) {
            super.onPostExecute(result);
            Intent nextActivity = null;
            // The tour page is shown only on first launch and only when the "IsShowTourPage"
            // config value equals "1". A missing value counts as no.
            if (userPrefs.isFirstLaunch()
                    && (ConfigReader.getValue("IsShowTourPage") == null ? false
                    : ConfigReader.getValue("IsShowTourPage").equals("1")) ) {

                Logger.debug("SplashscreenActivity", "this is the first launcher");
                // On an HD device the first launch still goes to MainActivityHD; only phones get
                // LauncherPageActivity.
                if (isHdDevice) {
                    nextActivity = new Intent(Splashscreen.this, MainActivityHD.class);
                } else{
                    nextActivity = new Intent(Splashscreen.this, LauncherPageActivity.class);
                }
                // Clearing the first-launch flag means the tour path is taken once. The reminder,
                // remember-password and auto-login preferences are switched on at the same time.
                userPrefs.setFirstLaunch(false);
                userPrefs.setReminderEnabled(true);
                userPrefs.setRememberPassword(true);
                userPrefs.setAutoLogin(true);
            } else {

                Logger.debug("SplashscreenActivity", " start LoginDefaultActivity"
                        + "   preference username is" + userPrefs.getUserName());
                if (isHdDevice) {
                    nextActivity = new Intent(Splashscreen.this, MainActivityHD.class);
                } else {
                    nextActivity = new Intent(Splashscreen.this, MainActivityNew.class);
                }
                // "pcode" is added only on the non-tour path.
                if (!StringUtils.isEmpty(videoId)) {
                    nextActivity.putExtra("pcode", videoId);
                }
            }

            // Copies every launch extra and adds the flag under the key "reminder".
            if (hasAlertReminder) {
                Bundle bundle = getIntent().getExtras();
                nextActivity.putExtras(bundle);
                nextActivity.putExtra("reminder", hasAlertReminder);
            }
            startActivity(nextActivity);
            // Finishing removes the splash screen from the back stack, so Back from the next
            // screen does not return here.
            finish();
        }

    }

    /**
     * Created when the instance is constructed, so it exists before onCreate can post to it.
     */
    Handler handler = new SplashStartHandler(Splashscreen.this);

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {

        // An HD device is forced back to landscape if the requested orientation changed while
        // paused.
        if (isHdDevice) {
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("SplashscreenActivity", "Spashscreen destroyed");
        // Releases the upgrade service, then stops both delayed launch paths so no screen opens
        // after this activity is gone.
        LoginService.getInstance().release();
        if (null != delayedLaunchTask) {
            delayedLaunchTask.cancel(true);
        }
        if (null != handler) {
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ((BaseApp) getApplication()).onTerminate();
        super.onBackPressed();
    }

    /**
     * Pixel width of the default display; in this code it is used only for logging.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

}
