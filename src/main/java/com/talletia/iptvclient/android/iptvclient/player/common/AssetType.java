package com.talletia.iptvclient.android.iptvclient.player.common;

/**
 * Kind of media track.
 */
public enum AssetType {
    Asset_Video, Asset_Audio, Asset_Subtitle
}
