package com.talletia.iptvclient.android.hd.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.iptvclient.common.image.core.listener.ImageLoadingListener;

/**
 * ImageLoading监听
 */
class DetilSeriesImageLoadListener extends ImageLoadingListener {

    /**
     * Keeps the latest loaded poster bitmap; later loads overwrite it.
     */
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
