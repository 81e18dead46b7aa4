package com.talletia.iptvclient.android.baseclient.event;

/**
 * Posted on EventBus after a bookmark (a resume point) was saved or deleted, so that the bookmark
 * and watch-history lists reload.
 */
public class BookMarkChangedEvent {
}
