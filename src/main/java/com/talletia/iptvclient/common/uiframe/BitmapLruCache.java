/*
 * An LRU memory cache for ImageCacheManager that weighs each entry by the size BitmapUtils reports
 * for its bitmap, so the limit passed to the constructor is in those units, not a count of
 * entries.
 */
package com.talletia.iptvclient.common.uiframe;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.talletia.androidsdk.common.util.BitmapUtils;
import com.talletia.androidsdk.log.Logger;

class BitmapLruCache extends LruCache {
  final ImageCacheManager owner;

  BitmapLruCache(ImageCacheManager imageCacheManager, int size) {
    super(size);
    this.owner = imageCacheManager;
  }

  /**
   * LruCache calls this on each put; keys must be Strings and values Bitmaps, or the casts throw
   * ClassCastException.
   */
  protected int sizeOf(Object key, Object value) {
    return computeBitmapSize((String) key, (Bitmap) value);
  }

  protected int computeBitmapSize(String bitmapUrl, Bitmap bitmap) {
    int size = BitmapUtils.getBitmapSize(bitmap);
    Logger.debug(ImageCacheManager.TAG, "save bitmap size is " + size);
    return size;
  }
}
