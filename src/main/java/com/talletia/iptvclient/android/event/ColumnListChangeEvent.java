package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the column list has changed.
 */
public class ColumnListChangeEvent {
}
