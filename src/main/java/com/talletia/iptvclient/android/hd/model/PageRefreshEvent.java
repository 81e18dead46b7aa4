package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when a page asks its container to refresh.
 */
public class PageRefreshEvent {
}
