package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when the search keyword changes; result tabs search again.
 */
public class SearchUpdateEvent {
}
