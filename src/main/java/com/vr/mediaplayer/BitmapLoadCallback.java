/*
 * Receives the result of a Picasso request for the panorama image. On success it passes the
 * bitmap's width and height to the player's VR library object, then passes the bitmap to the
 * library's callback. Each event is then relayed to the player's BitmapLoadListener, if one is
 * set.
 */
package com.vr.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class BitmapLoadCallback implements Target {
    final com.asha.vrlib.f.a_2.b imageCallback;
    final ZTEVRPlayer player;

    BitmapLoadCallback(ZTEVRPlayer vrPlayer, com.asha.vrlib.f.a_2.b callback) {
        player = vrPlayer;
        imageCallback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Log.d("ZTEVRPlayer", "load Image success");
        player.mMDVRLibrary.a(bitmap.getWidth(), bitmap.getHeight());
        imageCallback.a(bitmap);
        // The player's listener may be null, so each relay is guarded and a missing listener only
        // skips the relay.
        if (player.imageListener != null) {
            player.imageListener.onBitmapLoaded(bitmap, from);
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        Log.d("ZTEVRPlayer", "onBitmapFailed ");
        if (player.imageListener != null) {
            player.imageListener.onBitmapFailed(drawable);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        Log.d("ZTEVRPlayer", "onPrepareLoad  ");
        if (player.imageListener != null) {
            player.imageListener.onPrepareLoad(drawable);
        }
    }
}
