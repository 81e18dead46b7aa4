package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when the number of allowed streams changes; home reloads.
 */
public class StreamCountChangedEvent {
}
