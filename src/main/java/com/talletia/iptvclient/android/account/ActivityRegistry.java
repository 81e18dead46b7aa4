package com.talletia.iptvclient.android.account;

import android.app.Activity;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities and the height of the status bar, which pages drawn under a
 * translucent status bar leave free at their top. The height is read when an activity is
 * registered; before that it is 0.
 */
public final class ActivityRegistry {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    private static int statusBarHeight;

    private ActivityRegistry() {
    }

    /** Registers the activity and reads the status bar height from its resources. */
    public static void register(Activity activity) {
        add(activity);
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBarHeight = res.getDimensionPixelSize(id);
        }
    }

    /** Adds the activity to the list of open ones. */
    public static synchronized void add(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static int getTopBarHeight() {
        return statusBarHeight;
    }

    public static int getTopHeight() {
        return statusBarHeight;
    }
}
