/*
 * Stores each thumbnail loaded by Universal Image Loader in the fragment's displayBitmap, blending
 * PNGs with white first. The banner and poster listeners write the same field, so the last load to
 * complete decides its value.
 */
package com.talletia.iptvclient.android.voplayer;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadListener extends SimpleImageLoadingListener {
	final VOPlayControlFragment fragment;

	ThumbnailLoadListener(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		super.onLoadingComplete(imageUri, view, loadedBitmap);
		// The suffix test is case-sensitive, so a .PNG URI skips blending.
		if (imageUri.endsWith(".png")) {
			this.fragment.displayBitmap = CommUtil.blendBitmapWithWhite(loadedBitmap);
		} else {
			this.fragment.displayBitmap = loadedBitmap;
		}
	}
}
