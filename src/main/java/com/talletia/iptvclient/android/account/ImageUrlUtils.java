package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Device and language checks used to pick layouts and images.
 */
public class ImageUrlUtils
{
    /** A tablet: the screen is at least of the large size class. */
    public static boolean isHdDevice(Context context)
    {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHd(Context context)
    {
        return isHdDevice(context);
    }

    /** The app shows English (the configuration's locale is English). */
    public static boolean isEnglish(Context context)
    {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale != null && "en".equals(locale.getLanguage());
    }
}
