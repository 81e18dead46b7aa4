/*
 * Adapts image-loader listener events to ImageCacheManager2.Callback. Completion passes the URI to
 * onLoaded, and failure passes it to onFailed with -1 and null, dropping the FailReason. Start
 * events are ignored. A null callback turns every event into a no-op.
 */
package com.talletia.iptvclient.common.uiframe;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadCallbackAdapter extends SimpleImageLoadingListener {
  final ImageCacheManager2 owner;
  final ImageCacheManager2.Callback callback;

  ImageLoadCallbackAdapter(ImageCacheManager2 imageCacheManager, ImageCacheManager2.Callback callback) {
    this.owner = imageCacheManager;
    this.callback = callback;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    if (this.callback != null)
      this.callback.onFailed(imageUri, -1, null);
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    if (this.callback != null)
      this.callback.onLoaded(imageUri);
  }
}
