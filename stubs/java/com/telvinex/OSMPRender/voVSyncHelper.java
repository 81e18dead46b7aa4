/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): paces video frames to the display's vertical sync with a Choreographer.
 */
package com.telvinex.OSMPRender;

import android.content.Context;
import android.view.Choreographer;

public class voVSyncHelper implements Choreographer.FrameCallback {
    private int scheme;
    private boolean enabled;
    private long lastFrameNanos;

    public static voVSyncHelper newVSyncHelper(Context context) {
        return context == null ? null : new voVSyncHelper();
    }

    public void init() {
        lastFrameNanos = 0;
    }

    public void setVSyncScheme(int scheme) {
        this.scheme = scheme;
    }

    /** Listens for frames; must be called on a thread with a looper. */
    public void enable() {
        if (!enabled) {
            enabled = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public void disable() {
        if (enabled) {
            enabled = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    /** The engine reads the last vertical sync time through this value. */
    public long getContext() {
        return lastFrameNanos;
    }

    public void uninit() {
        disable();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameNanos = frameTimeNanos;
        if (enabled) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
