package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when favourites change; the favourites screen reloads.
 */
public class FavoriteUpdateEvent {
}
