/*
 * Hosts the Unity player as the full content view of a title-less activity. onCreate stores the
 * launch extras in the static bundle and passes them to PluginForUnity before the UnityPlayer is
 * created. Pause, resume, focus, configuration and destroy callbacks are forwarded to the player.
 * Key, touch and generic motion events are injected into it, and quitActivity finishes the
 * activity.
 */
package com.talletia.iptvclient.android.vr;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.talletia.androidsdk.log.Logger;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    /**
     * Starts at construction time, so an operationTimeLimit call within the first second reports a
     * limit.
     */
    private long lLastClickTime = System.currentTimeMillis();

    public static final int TIME_INTERVAL = 1000;
    
    private static final String TAG = "UnityPlayerActivity";

    public static Bundle bundle;
    @Override protected void onCreate (Bundle savedInstanceState) {
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        Logger.debug(TAG, "epgdomain is " + bundle.getString("domain") + "   frame is " + bundle.getString("frame"));
        // Runs before the UnityPlayer is created, so requests made through the plugin can find the
        // domain, frame and session.
        PluginForUnity.getInstance().setBundle(bundle);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override protected void onDestroy ()
    {
        Logger.debug(TAG, "onDestroy");
        // The player is shut down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        Logger.debug(TAG, "onPause");
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        Logger.debug(TAG, "onResume");
        super.onResume();
        mUnityPlayer.resume();
    }


    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity; other keys take normal dispatch and reach
        // Unity through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    public void showToast(final String content)
    {
        Logger.error(TAG, "showToast in UnityPlayerActivity!");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(UnityPlayer.currentActivity, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }


    /**
     *  please call this method before the application quit
     */
    public void quitActivity()
    {
        Logger.debug(TAG, "quitActivity   called from unity");
        // finish leads to onDestroy, which quits the Unity player.
        finish();
    }


    /**
     * judge the time limit of the opearate
     * @return true if the last operation was less than TIME_INTERVAL ms ago
     */
    private boolean operationTimeLimit()
    {
        long now = System.currentTimeMillis();

        // With the last accepted time at 1000 ms, a call at 1800 is limited and leaves the
        // timestamp unchanged; a call at 2100 is accepted and stores 2100.
        if ((now - lLastClickTime) <= TIME_INTERVAL)
        {
            Logger.debug(TAG, "Operate limit,less than " + TIME_INTERVAL + "(ms)!");
            return true;
        }

        lLastClickTime = now;

        return false;
    }
}
