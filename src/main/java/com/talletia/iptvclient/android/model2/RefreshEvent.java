package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the page should reload.
 */
public class RefreshEvent {
}
