package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the TV pages should reload.
 */
public class TvRefreshEvent {
}
