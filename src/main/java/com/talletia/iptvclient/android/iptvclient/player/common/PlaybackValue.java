package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * The value of a playback setting.
 */
public enum PlaybackValue {
    VALUE_OFF, VALUE_ON
}
