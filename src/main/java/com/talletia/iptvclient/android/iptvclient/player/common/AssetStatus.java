package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * Which track of a kind is asked for: the one playing now or the one chosen for playback.
 */
public enum AssetStatus {
    Asset_Playing, Asset_Selected
}
