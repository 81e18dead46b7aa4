package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the video columns are to be shown again from the start.
 */
public class ColumnRefreshEvent {
}
