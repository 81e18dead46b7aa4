/*
 * Re-targets ImageCacheManager's disk cache when storage is ejected or mounted, writing the
 * manager's cacheDirPath, diskCache and diskCacheReady fields directly. It picks external or
 * internal storage by the same test as init, then closes the cache and reopens it at the new path.
 * When the disk cache is neither ready nor allowed, it closes the cache and drops it instead.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.talletia.androidsdk.common.util.BroadBandHandlerCallback;
import com.talletia.androidsdk.log.Logger;

class MediaMountReceiver extends BroadcastReceiver {
  final ImageCacheManager owner;

  MediaMountReceiver(ImageCacheManager imageCacheManager) {
    this.owner = imageCacheManager;
  }

  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Only eject and mount actions are acted on; any other action is ignored.
    if ((action.equals("android.intent.action.MEDIA_EJECT")) || (action.equals("android.intent.action.MEDIA_MOUNTED"))) {
      Logger.debug(ImageCacheManager.TAG, "Broadcast: " + action);
      if ((owner.diskCacheReady) || (owner.diskCacheAllowed)) {
        String cachePath;
        if (("mounted".equals(Environment.getExternalStorageState())) || (!BroadBandHandlerCallback.canUseInternalStorage())) {
          // Unlike init, the app's external cache dir is chosen whenever no sub path is set, and a
          // sub path always goes under the external storage root.
          if (owner.cacheSubPath == null) {
            owner.cacheDirPath = BroadBandHandlerCallback.getExternalCacheDir(context).getPath();
            cachePath = owner.cacheDirPath + "/.images/";
          } else {
            owner.cacheDirPath = Environment.getExternalStorageDirectory().getPath();
            cachePath = owner.cacheDirPath + owner.cacheSubPath;
          }
        } else {
          owner.cacheDirPath = context.getCacheDir().getPath();
          cachePath = owner.cacheDirPath;
          if (owner.cacheSubPath == null)
            cachePath += "/.images/";
          else cachePath += owner.cacheSubPath;
        }
        // The new path is set before close and reinit, so initDiskCache runs with it in place; a
        // failed reopen marks the cache not ready.
        owner.diskCache.setCachePath(cachePath);
        owner.diskCache.closeDiskCache();
        if (!owner.diskCache.initDiskCache())
          owner.diskCacheReady = false;
      } else if (owner.diskCache != null) {
        owner.diskCache.closeDiskCache();
        owner.diskCache = null;
      }
    }
  }
}
