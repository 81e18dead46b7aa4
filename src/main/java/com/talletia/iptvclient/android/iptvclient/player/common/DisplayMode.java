package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * How the video is shown.
 */
public enum DisplayMode {
    DISPLAY_WINDOW, DISPLAY_FULLSCREEN
}
