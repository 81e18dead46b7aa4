package com.talletia.iptvclient.android.hd.model;

/**
 * Asks list screens to refresh.
 */
public class RefreshEvent {
}
