/*
 * Keeps the series detail page's poster bitmap. When an image load completes, the default handling
 * runs first and the loaded bitmap is then stored in the fragment's posterBitmap.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * ImageLoading监听
 */
class DetilSeriesImageLoadListener extends SimpleImageLoadingListener {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesImageLoadListener(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        detilSeriesFragment.posterBitmap = loadedImage;
    }
}
