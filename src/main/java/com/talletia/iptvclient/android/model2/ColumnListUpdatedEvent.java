package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the column list was updated.
 */
public class ColumnListUpdatedEvent {
}
