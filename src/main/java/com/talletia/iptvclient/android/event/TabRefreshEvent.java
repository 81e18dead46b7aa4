package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the tab pages should reload.
 */
public class TabRefreshEvent {
}
