package com.talletia.androidsdk.image.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap scaling for image views.
 */
public class BitmapUtil
{
    /** src scaled to width x height and turned by degrees (null for a null src). */
    public static Bitmap resize(int width, int height, Bitmap src, int degrees)
    {
        if (src == null || width <= 0 || height <= 0)
        {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(width / (float) src.getWidth(), height / (float) src.getHeight());
        if (degrees != 0)
        {
            matrix.postRotate(degrees);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
