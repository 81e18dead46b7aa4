package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the columns are loaded.
 */
public class ColumnsLoadedEvent {
}
