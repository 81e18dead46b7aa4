/*
 * Encodes a bitmap as JPEG, stepping quality down by 5 until the result fits within kb kilobytes.
 */
package com.talletia.iptvclient.android.widget;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
  public static byte[] compressBitmap(Bitmap bitmap, int kb) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int options = 100;
    // Size is measured in whole kilobytes, so 2047 bytes counts as 1. The lowest quality tried is
    // 5, and the loop also stops there.
    while (baos.toByteArray().length / 1024 > kb && options > 0) {
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
      options -= 5;// 每次都减少5
    }

    return baos.toByteArray();
  }
}
