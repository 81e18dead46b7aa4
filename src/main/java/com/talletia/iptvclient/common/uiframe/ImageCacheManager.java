/*
 * Holds the image caches for the process: an in-memory LruCache sized as a share of the heap, and
 * a DiskCache whose directory is on external or internal storage. init builds both, and on its
 * first call registers MediaMountReceiver on the application context. The receiver then re-points
 * the disk cache on eject and mount broadcasts by writing the package-private path, cache and flag
 * fields declared here. setMemoryCacheRatio can rebuild or drop the memory cache at any time.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.LruCache;

import com.talletia.androidsdk.common.util.BroadBandHandlerCallback;
import com.talletia.androidsdk.log.Logger;

import java.io.File;

public class ImageCacheManager {
  static final String TAG = ImageCacheManager.class.getSimpleName();
  DiskCache diskCache;
  private int threadPoolSize = 2;
  private Context context;
  private LruCache<String, Bitmap> memoryCache;
  private int memoryCacheSize = 4194304;
  /**
   * A divisor of the heap limit, not a fraction: 8.0 gives a memory cache of one eighth of
   * Runtime.maxMemory().
   */
  private float memoryCacheRatio = 8.0F;
  /**
   * Disk limits in kilobytes; init multiplies by 1024, so 2048 becomes 2097152 bytes internal and
   * 10240 becomes 10485760 bytes external.
   */
  private int internalCacheSize = 2048;
  private int externalCacheSize = 10240;
  private boolean cacheEnabled = true;
  String cacheDirPath;
  String cacheSubPath;
  /**
   * Set to false by init or by the receiver when initDiskCache fails.
   */
  boolean diskCacheReady = true;
  boolean diskCacheAllowed = true;
  private static volatile ImageCacheManager instance;
  private BroadcastReceiver mediaReceiver = new MediaMountReceiver(this);
  private int desiredWidth;
  private int desiredHeight;

  /**
   * Lazily created on first call and then reused.
   */
  public static ImageCacheManager getInstance() {
    if (instance == null) {
      instance = new ImageCacheManager();
    }
    return instance;
  }

  public void init(Context context) {
    // Re-applies the current ratio, which evicts the old memory cache and builds a new one on
    // every init.
    setMemoryCacheRatio(this.memoryCacheRatio);
    // The wallpaper manager's desired minimum size fills in the width and height only while either
    // is unset.
    if ((this.desiredWidth <= 0) || (this.desiredHeight <= 0)) {
      WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
      if (wallpaperManager != null) {
        this.desiredWidth = wallpaperManager.getDesiredMinimumWidth();
        this.desiredHeight = wallpaperManager.getDesiredMinimumHeight();
      }
    }

    if ((this.diskCacheAllowed) || (this.diskCacheReady)) {
      int cacheSize;
      String dir;
      // the internal cache dir is used only when external storage is not mounted and internal storage is usable
      if (("mounted".equals(Environment.getExternalStorageState())) || (!BroadBandHandlerCallback.canUseInternalStorage())) {
        File customSDcardDir = BroadBandHandlerCallback.getExternalCacheDir(context);
        // The app's external cache dir is used only when no sub path is configured and that dir
        // exists; otherwise the cache goes under the external storage root plus the sub path, or
        // plus "/.images/".
        if ((null == this.cacheSubPath) && (null != customSDcardDir)) {
          this.cacheDirPath = customSDcardDir.getPath();
          dir = this.cacheDirPath + "/.images/";
        } else {
          this.cacheDirPath = Environment.getExternalStorageDirectory().getPath();
          dir = this.cacheDirPath + ((null == this.cacheSubPath) ? "/.images/" : this.cacheSubPath);
        }
        cacheSize = this.externalCacheSize * 1024;
      } else {
        this.cacheDirPath = context.getCacheDir().getPath();
        dir = this.cacheDirPath;
        if (null == this.cacheSubPath)
          dir += "/.images/";
        else {
          dir += this.cacheSubPath;
        }
        cacheSize = this.internalCacheSize * 1024;
      }
      this.diskCache = new DiskCache();
      this.diskCache.setCachePath(dir);
      this.diskCache.setMaxSize(cacheSize);
      // A failed init keeps the diskCache object but marks it not ready.
      if (!this.diskCache.initDiskCache()) {
        this.diskCacheReady = false;
      }
    } else if (this.diskCache != null) {
      try {
        this.diskCache.closeDiskCache();
        this.diskCache = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // context is null only before the first init, so the receiver is registered once, and the
    // application context is kept rather than the one passed in.
    if (this.context == null) {
      IntentFilter mediaFilter = new IntentFilter();
      mediaFilter.addAction("android.intent.action.MEDIA_EJECT");
      mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
      mediaFilter.setPriority(1000);
      this.context = context.getApplicationContext();
      this.context.registerReceiver(this.mediaReceiver, mediaFilter);
    }
  }

  /**
   * Unregisters the media receiver when this instance is garbage-collected.
   */
  protected void finalize() throws Throwable {
    if (this.context != null) {
      this.context.unregisterReceiver(this.mediaReceiver);
    }
    super.finalize();
  }

  public void clearMemoryCache() {
    if (this.memoryCache != null)
      this.memoryCache.evictAll();
  }

  /**
   * Negative ratios are ignored and zero disables the memory cache. Values above 1 are used as the
   * divisor and values in (0, 1] are inverted, so 0.25 and 4 both give a quarter of the heap.
   */
  public void setMemoryCacheRatio(float ratio) {
    if (ratio < 0.0F)
      return;
    if (0.0F == ratio) {
      this.memoryCacheRatio = 0.0F;
      this.memoryCache = null;
    }
    else {
      if (ratio > 1.0F)
        this.memoryCacheRatio = ratio;
      else {
        this.memoryCacheRatio = (1.0F / ratio);
      }
      createMemoryCache();
    }
  }

  private void createMemoryCache() {
    // Example: with a 256 MB max heap and a ratio of 8, the cache limit is 32 MB.
    int size = Float.valueOf((float) Runtime.getRuntime().maxMemory() / this.memoryCacheRatio).intValue();
    if (this.memoryCacheRatio > 2.0F) {
      Logger.warn(TAG, "Image memory exceed 50%. Caution!");
    }
    // Evicts the entries of the old cache before it is replaced.
    clearMemoryCache();
    this.memoryCache = new BitmapLruCache(this, size);
  }
}
