package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the column list has come back from the server.
 */
public class ColumnListReturnEvent {
}
