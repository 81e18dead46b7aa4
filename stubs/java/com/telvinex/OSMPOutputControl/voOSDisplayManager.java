/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): tells whether the displays showing the video have secure (HDCP) output.
 */
package com.telvinex.OSMPOutputControl;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public class voOSDisplayManager {
    private final DisplayManager displayManager;

    public voOSDisplayManager(Context context) {
        displayManager = context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /** True only when every display has secure output. */
    public boolean isHDCPForHDMI() {
        return displayManager != null && allSecure(displayManager.getDisplays());
    }

    /** True only when every presentation (mirroring) display has secure output. */
    public boolean isHDCPForMiracast() {
        return displayManager != null
                && allSecure(displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION));
    }

    private static boolean allSecure(Display[] displays) {
        for (Display display : displays) {
            if ((display.getFlags() & Display.FLAG_SECURE) == 0) {
                return false;
            }
        }
        return displays.length > 0;
    }
}
