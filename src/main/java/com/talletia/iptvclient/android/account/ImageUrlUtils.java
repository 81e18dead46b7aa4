package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.content.res.Configuration;

import java.security.SecureRandom;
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

    private static final String KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh random key of the given number of letters and digits (the live server's auth keys). */
    public static String getRandomKey(int length)
    {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
        {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getKey(int length)
    {
        return getRandomKey(length);
    }

    public static String getEncryptKey(int length)
    {
        return getRandomKey(length);
    }
}
