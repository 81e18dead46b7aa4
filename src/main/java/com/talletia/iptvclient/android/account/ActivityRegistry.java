package com.talletia.iptvclient.android.account;

import android.app.Activity;
import android.content.res.Resources;

import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * Registers the app's activities with ActivityCollector and gives the heights of the system's
 * status bar and of the app's top bar.
 */
public class ActivityRegistry
{
    /** The app's top bar in design pixels. */
    private static final int TOP_BAR_DESIGN_HEIGHT = 88;

    public static void register(Activity activity)
    {
        ActivityCollector.getInstance().addActivity(activity);
    }

    public static void add(Activity activity)
    {
        register(activity);
    }

    public static int getStatusBarHeight()
    {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getTopBarHeight()
    {
        return ViewStyler.scaleHeight(TOP_BAR_DESIGN_HEIGHT);
    }

    /** Status bar and top bar together. */
    public static int getTopHeight()
    {
        return getStatusBarHeight() + getTopBarHeight();
    }
}
