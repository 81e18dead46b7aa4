package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.content.res.Configuration;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import java.io.UnsupportedEncodingException;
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

    /** The index-th (from 0) poster of a ";"-separated poster list as a URL on the EPG, "" if none. */
    public static String getImageUrl(int index, String posterList)
    {
        String path = StringUtils.getSplitValue(posterList, ";", index);
        if (path.length() == 0 || path.startsWith("http"))
        {
            return path;
        }
        return ServerConfig.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String getPosterUrl(int index, String posterList)
    {
        return getImageUrl(index, posterList);
    }

    /** Bytes as text ("1.5 MB"). */
    public static String formatSize(long bytes)
    {
        return DownloadStorage.formatSize(bytes);
    }

    /** A size given as text (bytes) as "1.5 MB"; "" when it is not a number. */
    public static String formatFileSize(String bytes)
    {
        try
        {
            return formatSize(Long.parseLong(bytes.trim()));
        }
        catch (NumberFormatException | NullPointerException e)
        {
            return "";
        }
    }

    /** The text's length in UTF-8 bytes. */
    public static int getByteSize(String text) throws UnsupportedEncodingException
    {
        return text == null ? 0 : text.getBytes("UTF-8").length;
    }

    /** A random key of the given length (letters or digits). */
    public static String getRandomKey(int length)
    {
        return com.talletia.iptvclient.android.baseclient.utils.AesEncryptor.randomString(length);
    }

    /** The user's auth info that the EPG's service requests carry (the bind server's auth string). */
    public static String getAuthInfo()
    {
        return AccountBindHelper.encryptAuthString(LoginHelper.encryptStatic("UserID"), "1");
    }

    /** A scanned code: a web address is opened, any other text is shown. */
    public static void handleResult(android.app.Activity activity, String result)
    {
        if (activity == null || StringUtils.isEmpty(result))
        {
            return;
        }
        String text = result.trim();
        if (text.startsWith("http://") || text.startsWith("https://"))
        {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(text));
            if (intent.resolveActivity(activity.getPackageManager()) != null)
            {
                activity.startActivity(intent);
                return;
            }
        }
        android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_LONG).show();
    }
}
