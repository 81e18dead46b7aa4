package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the column navigation should reload.
 */
public class ColumnNavRefreshEvent {
}
