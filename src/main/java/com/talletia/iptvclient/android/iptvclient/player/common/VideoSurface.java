package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * The surface the video is drawn on, and how the picture fits it.
 */
public final class VideoSurface {
    /** Keeps the picture's aspect inside the view. */
    public static final int ZOOM_LETTERBOX = 1;
    /** Stretches the picture to the view. */
    public static final int ZOOM_FITWINDOW = 3;

    private VideoSurface() {
    }
}
