/*
 * Stand-in for the ZTE player SDK's video output: keeps the target surface and tells the
 * registered callbacks when views are attached or detached.
 */
package com.talletia.ZtePlayerSDK;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class ZTEVout {

    public interface Callback {
        void onSurfacesCreated(ZTEVout vout);

        void onSurfacesDestroyed(ZTEVout vout);

        void onNewLayout(ZTEVout vout, int width, int height, int visibleWidth, int visibleHeight,
                int sarNum, int sarDen);
    }

    private final ArrayList<Callback> callbacks = new ArrayList<Callback>();
    private SurfaceView surfaceView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private boolean attached;

    public void setVideoView(SurfaceView view) {
        surfaceView = view;
        surfaceTexture = null;
        surface = null;
        surfaceHolder = view == null ? null : view.getHolder();
    }

    public void setVideoSurface(SurfaceTexture texture) {
        surfaceView = null;
        surfaceTexture = texture;
        surface = null;
        surfaceHolder = null;
    }

    public void setVideoSurface(Surface videoSurface, SurfaceHolder holder) {
        surfaceView = null;
        surfaceTexture = null;
        surface = videoSurface;
        surfaceHolder = holder;
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Attaching needs a target set before; the callbacks then learn that the surfaces exist. */
    public void attachViews() {
        if (attached || (surfaceView == null && surfaceTexture == null && surface == null)) {
            return;
        }
        attached = true;
        for (Callback callback : new ArrayList<Callback>(callbacks)) {
            callback.onSurfacesCreated(this);
        }
    }

    public void detachViews() {
        if (!attached) {
            return;
        }
        attached = false;
        for (Callback callback : new ArrayList<Callback>(callbacks)) {
            callback.onSurfacesDestroyed(this);
        }
    }
}
