/*
 * Hands the Surface that the VR library reports to the SurfaceReadyListener given to
 * startRendering.
 */
package com.vr.mediaplayer;

import android.util.Log;
import android.view.Surface;

import com.asha.vrlib.n;

class SurfaceCallbackForwarder implements n.g {
    final ZTEVRPlayer player;
    final ZTEVRPlayer.SurfaceReadyListener callback;

    SurfaceCallbackForwarder(ZTEVRPlayer vrPlayer, ZTEVRPlayer.SurfaceReadyListener listener) {
        player = vrPlayer;
        callback = listener;
    }

    @Override
    public void a(final Surface surface) {
        // A null listener is tolerated: the surface is not delivered and a debug line is logged.
        if (callback == null) {
            Log.d("ZTEVRPlayer", "callBack is null when surface is ready!");
        } else {
            callback.onSurfaceReady(surface);
        }
    }
}
