/*
 * Stand-in for Unity's player view (the Unity engine is not available). It is the view the
 * activity shows, tracks the engine's run state and keeps the messages sent to Unity's game
 * objects, which no scene here receives.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private static final List<String[]> sentMessages = new ArrayList<String[]>();

    private boolean running = true;
    private boolean focused;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Sends a message to a method of a game object in the running scene. */
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        synchronized (sentMessages) {
            sentMessages.add(new String[] {objectName, methodName, message});
        }
    }

    /** The messages sent so far: object, method and text each. */
    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<String[]>(sentMessages);
        }
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void quit() {
        running = false;
        if (currentActivity != null && currentActivity == getContext()) {
            currentActivity = null;
        }
    }

    public void windowFocusChanged(boolean hasFocus) {
        focused = hasFocus;
    }

    public void configurationChanged(Configuration configuration) {
    }

    /** Input goes to the scene only while it runs. */
    public boolean injectEvent(KeyEvent event) {
        return running;
    }

    public boolean injectEvent(MotionEvent event) {
        return running;
    }
}
