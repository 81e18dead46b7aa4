package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * The surface the video is drawn on, and how the picture fits it.
 */
public final class VideoSurface {
    /** Stretches the picture to the view. */
    public static final int ZOOM_FITWINDOW = 3;

    private VideoSurface() {
    }
}
