package com.talletia.iptvclient.android.hd.event;

/**
 * Asks the movie detail page to reload.
 */
public class RefreshDetailEvent {
}
