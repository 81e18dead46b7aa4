/*
 * Puts Universal Image Loader behind one lazily created instance. ImageLoader must be set up
 * through init before any display call, either with the caller's configuration or with built-in
 * defaults. Display requests check the view and URL, then pass to ImageLoader with one options
 * object built in the constructor. The outcome of each request reaches the optional Callback
 * through a fresh ImageLoadCallbackAdapter.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Process-wide singleton that passes display requests to ImageLoader, all sharing one set of
 * DisplayImageOptions.
 */
public class ImageCacheManager2 {
    /**
     * Receives the outcome of one display request, wrapped in an ImageLoadCallbackAdapter.
     */
    public interface Callback {
        public void onLoaded(String url);
        public void onFailed(String url, int errorCode, String errorMessage);
    }
    private static final String TAG = ImageCacheManager2.class.getSimpleName();
    private DisplayImageOptions displayOptions = null;
    private String url = "";
    private String tag = "";
    private Handler handler = new Handler();
    private Map<String, String> headers = new HashMap<>();
    private static int timeoutMillis = 30000;
    private static volatile int maxRetry = 6;
    private static volatile int retryCount = 0;
    private static boolean initialized = false;
    private LinkedList<Object> queue = new LinkedList<>();
    private long lastTime = 0L;
    /**
     * Volatile and written only inside the synchronized getInstance.
     */
    private static volatile ImageCacheManager2 instance = null;

    private ImageCacheManager2() {
        BitmapFactory.Options local_options = new BitmapFactory.Options();
        local_options.inSampleSize = 4;
        // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, halving bitmap memory
        // at the cost of alpha. Memory and disk caching are both on, and EXIF orientation is
        // honoured.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).decodingOptions(local_options).build();
    }

    /**
     * Synchronized so that concurrent first calls build exactly one instance; the creating
     * thread's id is logged once.
     */
    public static synchronized ImageCacheManager2 getInstance() {
        ImageCacheManager2 local_mgr;
        if(instance == null) {
            Logger.info(TAG, "ThreadId = " + Thread.currentThread().getId());
            instance = new ImageCacheManager2();
            local_mgr = instance;
        }
        else {
            local_mgr = instance;
        }
        return local_mgr;
    }

    public void init(Context context, ImageLoaderConfiguration config) {
        ImageLoaderConfiguration loaderConfig = config;
        // A null config selects the defaults below.
        if(loaderConfig == null) {
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
            configBuilder.threadPoolSize(3);
            WallpaperManager wpm = WallpaperManager.getInstance(context);
            if(wpm != null) {
                // Limits the size of images kept in the memory cache to the wallpaper's desired
                // minimum dimensions.
                configBuilder.memoryCacheExtraOptions(wpm.getDesiredMinimumWidth(), wpm.getDesiredMinimumHeight());
            }
            configBuilder.denyCacheImageMultipleSizesInMemory();
            configBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MB disk cache.
            configBuilder.diskCacheSize(10485760);
            // The most recently queued requests are loaded first.
            configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
            loaderConfig = configBuilder.build();
        }

        ImageLoader.getInstance().init(loaderConfig);
    }

    /**
     * Overload with no placeholder drawable and no callback.
     */
    public void display(final String strURL, final ImageView imgView, int defaultImgID, int failImgID, int emptyImgID) {
        this.display(strURL, imgView, null, defaultImgID, failImgID, emptyImgID, null);
    }

    public void display(final String strURL, final ImageView imgView, Drawable defaultImgDrawable, int defaultImgID, int failImgID, int emptyImgID, final Callback callback) {
        // A null view or an empty URL is only logged; no load starts and the callback is not
        // called.
        if(null == imgView) {
            Logger.warn(TAG, "View expected to display image is null.strURL="+strURL);
        }
        else if(StringUtils.isEmpty(strURL)) {
            Logger.warn(TAG, "strURL is empty!imgView="+imgView.getId());
        }
        else {
            this.displayImage(strURL, imgView, defaultImgDrawable, callback);
        }
    }

    private void displayImage(final String strURL, final ImageView imgView, final Drawable defaultImgDrawable, final Callback callback) {
        // Each request gets its own adapter around the caller's callback, and no progress listener
        // is passed.
        ImageLoader.getInstance().displayImage(strURL, imgView, this.displayOptions, new ImageLoadCallbackAdapter(this, callback), null);
    }
}
