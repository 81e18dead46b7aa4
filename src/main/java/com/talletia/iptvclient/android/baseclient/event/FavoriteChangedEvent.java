package com.talletia.iptvclient.android.baseclient.event;

/**
 * Posted on EventBus after a favourite was added or removed, so that lists showing favourites
 * reload.
 */
public class FavoriteChangedEvent {
}
