package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when the session changes at a login; home reloads with the session's frame and token.
 */
public class StreamCountChangedEvent {
}
