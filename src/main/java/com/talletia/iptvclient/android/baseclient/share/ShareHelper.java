/*
 * Builds an ACTION_SEND intent limited to one app package and starts it, returning whether an
 * activity took it. Each public method picks the package from the three constants and passes a
 * title, text and optional bitmap to share. Methods that take separate text parts merge them with
 * join, and those that take an icon resource decode it into the bitmap. A bitmap is saved to the
 * media store first and sent as an image stream.
 */
package com.talletia.iptvclient.android.baseclient.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.talletia.androidsdk.log.Logger;

/**
 * Shares a programme's title (with its picture and text) to WeChat, QQ, QZone or Weibo through
 * Android's share intent aimed at that app. Returns false when the app is not installed.
 */
public class ShareHelper
{
    /**
     * Package names passed to Intent.setPackage, so only that app can receive the share.
     */
    private static final String WECHAT = "com.tencent.mm";

    private static final String QQ = "com.tencent.mobileqq";

    private static final String WEIBO = "com.sina.weibo";

    private final Activity activity;

    public ShareHelper(Activity activity)
    {
        this.activity = activity;
    }

    public boolean shareToWechat(String title, Bitmap bitmap, String content, boolean timeline)
    {
        return share(WECHAT, title, content, bitmap);
    }

    public boolean shareToWechatSession(String title, Bitmap bitmap, String content, boolean timeline)
    {
        return share(WECHAT, title, content, bitmap);
    }

    public boolean shareToQq(String title, String content, Bitmap bitmap)
    {
        return share(QQ, title, content, bitmap);
    }

    public boolean shareToQZone(String title, String content, Bitmap bitmap)
    {
        // Uses the same QQ constant as shareToQq, so both open the same app.
        return share(QQ, title, content, bitmap);
    }

    public boolean shareToWeibo(String title, String content, Bitmap bitmap)
    {
        return share(WEIBO, title, content, bitmap);
    }

    /** WeChat with the app's icon (a drawable): the message, then the title and the link, if any. */
    public boolean shareWechat(int scene, String url, String message, String title, String description, int iconRes)
    {
        return share(WECHAT, title, join(message, description, url), icon(iconRes));
    }

    public boolean shareWeibo(String title, String text, String description, int iconRes)
    {
        return share(WEIBO, title, join(text, description, ""), icon(iconRes));
    }

    public boolean shareQQ(String title, String summary, String url, String imageUrl)
    {
        // No bitmap is attached: the image link goes into the text along with the summary and the
        // url.
        return share(QQ, title, join(summary, url, imageUrl), null);
    }

    public boolean shareQZone(String title, String url, String summary, String description, String siteName, String imageUrl)
    {
        return share(QQ, title, join(summary, url, imageUrl), null);
    }

    private Bitmap icon(int iconRes)
    {
        // Decodes the drawable resource on each call; when BitmapFactory cannot decode it the
        // result is null, and share then sends text only.
        return android.graphics.BitmapFactory.decodeResource(activity.getResources(), iconRes);
    }

    /** The non-empty parts, each once, one to a line. */
    private static String join(String first, String second, String third)
    {
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {first, second, third})
        {
            // A part already found anywhere in the text is skipped, so join("ab", "b", "c") gives
            // "ab\nc"; null and empty parts are skipped too.
            if (part != null && part.length() > 0 && text.indexOf(part) < 0)
            {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }

    private boolean share(String app, String title, String content, Bitmap bitmap)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(app);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null content sends the title alone; otherwise the title comes first, then a line break
        // and the content.
        intent.putExtra(Intent.EXTRA_TEXT, content == null ? title : title + "\n" + content);
        intent.setType("text/plain");
        if (bitmap != null)
        {
            // Writes the bitmap into the shared image store to get a content link; a null path
            // keeps the plain text type and adds no stream.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
            if (path != null)
            {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.setType("image/*");
            }
        }
        try
        {
            // ActivityNotFoundException means no activity in that package accepts the send, which
            // is the false case.
            activity.startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            Logger.warn("ShareHelper", app + " is not installed");
            return false;
        }
    }
}
