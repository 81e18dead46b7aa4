/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): watches displays being added or removed while output control is on.
 */
package com.telvinex.OSMPOutputControl;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;

public class voOSOutputControlServer implements DisplayManager.DisplayListener {
    public interface onOutputControlListener {
        int onSetParam(long id, Object obj);
    }

    /** Parameter telling the engine how many displays there are. */
    private static final long PARAM_DISPLAY_COUNT = 97;

    private final Context context;
    private final Handler handler;
    private onOutputControlListener listener;
    private boolean listening;

    public voOSOutputControlServer(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOutputControlListener(onOutputControlListener listener) {
        this.listener = listener;
    }

    public void startDisplayListener() {
        DisplayManager manager = manager();
        if (manager != null && !listening) {
            manager.registerDisplayListener(this, handler);
            listening = true;
        }
    }

    public void stopDisplayListener() {
        DisplayManager manager = manager();
        if (manager != null && listening) {
            manager.unregisterDisplayListener(this);
            listening = false;
        }
    }

    /** An app cannot end a mirroring session; the engine keeps the video blocked instead. */
    public void closeMiracast() {
    }

    @Override
    public void onDisplayAdded(int displayId) {
        report();
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        report();
    }

    @Override
    public void onDisplayChanged(int displayId) {
    }

    private void report() {
        DisplayManager manager = manager();
        if (listener != null && manager != null) {
            listener.onSetParam(PARAM_DISPLAY_COUNT, manager.getDisplays().length);
        }
    }

    private DisplayManager manager() {
        return context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }
}
