/*
 * Keeps the poster bitmap of the movie detail page. When Universal Image Loader finishes a load,
 * the default handling runs first and the loaded bitmap is then stored in the fragment's
 * posterBitmap.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * ImageLoading监听
 */
class DetilMovieImageLoadListener extends SimpleImageLoadingListener
{

    final DetilMovieNewFragmentHD detilMovieFragment;

    DetilMovieImageLoadListener(DetilMovieNewFragmentHD fragment)
    {
        detilMovieFragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {

        super.onLoadingComplete(imageUri, view, loadedImage);
        detilMovieFragment.posterBitmap = loadedImage;
    }
}
