/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the vertical-sync helper. It gives the engine the display's frame interval while
 * enabled.
 */
package com.telvinex.OSMPRender;

import android.content.Context;
import android.view.WindowManager;

public class voVSyncHelper {
    private final long frameIntervalNanos;
    private int scheme;
    private boolean enabled;

    private voVSyncHelper(float refreshRate) {
        frameIntervalNanos = (long) (1_000_000_000L / (refreshRate > 0 ? refreshRate : 60f));
    }

    public static voVSyncHelper newVSyncHelper(Context context) {
        WindowManager windows = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windows == null ? null : new voVSyncHelper(windows.getDefaultDisplay().getRefreshRate());
    }

    public void init() {
        enabled = false;
    }

    public void setVSyncScheme(int scheme) {
        this.scheme = scheme;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    /** The frame interval in nanoseconds while enabled, else 0. */
    public long getContext() {
        return enabled ? frameIntervalNanos : 0;
    }

    public void uninit() {
        enabled = false;
    }
}
