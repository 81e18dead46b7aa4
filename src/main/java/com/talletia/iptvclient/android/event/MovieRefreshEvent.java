package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the movie pages should reload.
 */
public class MovieRefreshEvent {
}
