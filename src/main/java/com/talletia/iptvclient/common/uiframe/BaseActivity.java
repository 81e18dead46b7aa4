/*
 * A base Activity that stores a lifecycle code in lifecycleState and logs each lifecycle callback.
 * It registers and unregisters the activity with ActivityCollector, records the screen size in
 * ConfigStore if it is missing, and listens for battery broadcasts. In onCreate it calls initData,
 * initViews and initListeners in that order. Back and Home keys go through overridable hooks.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;

public class BaseActivity extends MsgProcessActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    private BroadcastReceiver batteryReceiver;
    private IntentFilter batteryFilter;
    private int pendingState = 0;
    // 0 created, 1 started, 2 resumed, 3 restarted, 4 paused, 5 stopped, 6 destroyed
    private int lifecycleState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The log call is made before super, so the entry appears even if super throws.
        Logger.e(TAG, "call " + ("onCreate"));
        super.onCreate(savedInstanceState);
        // The code is set after super.onCreate, so it changes only once the framework's onCreate
        // returns normally.
        this.lifecycleState = 0;
        ActivityCollector.getInstance().addActivity(this);
        // The size is measured only when either stored dimension is 0. If the first activity
        // stores 1920x1080, later activities skip the measurement.
        if(ConfigStore.getScreenWidth() == 0 || ConfigStore.getScreenHeight() == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            ConfigStore.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        }

        // The receiver registered here is unregistered in onDestroy, so each register is matched
        // by one unregister.
        this.registerBatteryReceiver();
        // Data is set up before views, and views before listeners, so each overriding hook can use
        // what the earlier one prepared.
        this.initData(savedInstanceState);
        this.initViews(savedInstanceState);
        this.initListeners(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        Logger.e(TAG, "call " + ("onStart"));
        super.onStart();
        this.lifecycleState = 1;
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "call " + ("onResume"));
        super.onResume();
        this.lifecycleState = 2;
    }

    @Override
    protected void onRestart() {
        Logger.e(TAG, "call " + ("onRestart"));
        super.onRestart();
        this.lifecycleState = 3;
    }

    @Override
    protected void onPause() {
        Logger.e(TAG, "call " + ("onPause"));
        // In onPause and onStop the code is set before super is called, the reverse of onCreate,
        // onStart and onResume.
        this.lifecycleState = 4;
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
        if(imm != null) {
            // The keyboard is hidden unless it was shown with SHOW_FORCED.
            if(imm.isActive()) {
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.e(TAG, "call " + ("onStop"));
        this.lifecycleState = 5;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(TAG, "call " + ("onDestroy"));
        Handler handler = new Handler();
        handler.removeCallbacksAndMessages(this);
        ActivityCollector.getInstance().removeActivity(this);
        this.unregisterReceiver(this.batteryReceiver);
        this.lifecycleState = 6;
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        switch(keyCode) {
            // Home: the hook runs, then control falls through to default and the
            // event still reaches super.
            case KeyEvent.KEYCODE_HOME:
                this.onHomeKeyPressed();
            default:
                return super.onKeyDown(keyCode, event);
            // Back: handleKeyEvent returns true by default, so back is consumed
            // unless a subclass makes both hooks return false.
            case KeyEvent.KEYCODE_BACK:
                // The hooks are joined with ||, so handleKeyEvent is not called when
                // isBackIntercepted already returns true. In that case the event returns true and
                // never reaches super.
                return this.isBackIntercepted() || this.handleKeyEvent(keyCode, event)?consumed: super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Called for Back only when isBackIntercepted returns false. Returning true consumes the key.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return true;
    }

    protected boolean isBackIntercepted() {
        return false;
    }

    /**
     * Empty hook that runs just before the Home key is passed to super.
     */
    protected void onHomeKeyPressed() {
    }

    private void registerBatteryReceiver() {
        // The receiver is built with this activity.
        this.batteryReceiver = new BatteryLevelReceiver(this);
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery status as
        // soon as it registers.
        this.batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        this.registerReceiver(this.batteryReceiver, this.batteryFilter);
    }
}
