/*
 * A base ActivityGroup that keeps the same lifecycle codes as BaseActivity. It registers and
 * unregisters itself with AppActivityManager and hides the soft keyboard when paused. Unlike
 * BaseActivity it has no screen-size setup, battery receiver, init hooks or Home key hook. Back
 * goes through isBackIntercepted and then handleKeyEvent, and all other keys go to super.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class BaseActivityGroup extends MsgProcessActivityGroup {
    /**
     * Starts at 0 and no shown method changes it.
     */
    private int groupFlags = 0;
    // 0 created, 1 started, 2 resumed, 3 restarted, 4 paused, 5 stopped, 6 destroyed
    private int lifecycleState = -1;

    public BaseActivityGroup() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, matching BaseActivity.
        this.lifecycleState = 0;
        // Paired with unregisterGroup in onDestroy, which runs before super.onDestroy.
        AppActivityManager.getInstance().registerGroup(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleState = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleState = 2;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.lifecycleState = 3;
    }

    @Override
    protected void onPause() {
        // The code is set before the keyboard is hidden and before super.onPause runs.
        this.lifecycleState = 4;
        InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
        if(imm != null) {
            if(imm.isActive()) {
                // Hides the keyboard before the group pauses.
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleState = 5;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Handler handler = new Handler();
        handler.removeCallbacksAndMessages(this);
        AppActivityManager.getInstance().unregisterGroup(this);
        this.lifecycleState = 6;
        super.onDestroy();
        System.gc();
    }

    @Override
    public void finish() {
        // Only delegates to super, so subclasses can override finish and still call through to the
        // platform.
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        switch(keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
            // Back is consumed whenever either hook returns true; since handleKeyEvent
            // defaults to true, the group swallows back until a subclass overrides it.
            case KeyEvent.KEYCODE_BACK:
                return this.isBackIntercepted() || this.handleKeyEvent(keyCode, event)?consumed: super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reached only when isBackIntercepted returns false. Its result decides whether Back goes to
     * super.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Returning true consumes Back without calling handleKeyEvent.
     */
    protected boolean isBackIntercepted() {
        return false;
    }
}
