package com.talletia.androidsdk.common.util;

import android.graphics.Bitmap;

/**
 * Bitmap sizes for caches.
 */
public class BitmapUtils
{
    /** Bytes the bitmap's pixels take (0 for null). */
    public static int getBitmapSize(Bitmap bitmap)
    {
        return bitmap == null ? 0 : bitmap.getByteCount();
    }
}
