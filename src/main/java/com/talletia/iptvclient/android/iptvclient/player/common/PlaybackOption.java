package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * A playback setting an engine may take.
 */
public enum PlaybackOption {
    OPTION_LOOP, OPTION_MUTE, OPTION_ASPECT_RATIO
}
