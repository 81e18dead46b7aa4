package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the watch history has changed.
 */
public class WatchHistoryChangeEvent {
}
