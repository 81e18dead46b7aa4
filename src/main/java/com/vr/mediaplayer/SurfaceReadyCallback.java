/*
 * Logs that the VR library's surface is ready, then passes that Surface to the listener given to
 * startRendering.
 */
package com.vr.mediaplayer;

import android.util.Log;
import android.view.Surface;

import com.asha.vrlib.n;

class SurfaceReadyCallback implements n.g {
    final ZTEVRPlayer player;
    final ZTEVRPlayer.SurfaceReadyListener callback;

    SurfaceReadyCallback(ZTEVRPlayer vrPlayer, ZTEVRPlayer.SurfaceReadyListener listener) {
        player = vrPlayer;
        callback = listener;
    }

    @Override
    public void a(Surface surface) {
        Log.d("ZTEVRPlayer", "surface is ready!");
        // With no listener the Surface goes undelivered and only a log line notes it.
        if (callback == null) {
            Log.d("ZTEVRPlayer", "callBack is null when surface is ready!");
        } else {
            callback.onSurfaceReady(surface);
        }
    }
}
