package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the query of all channels has finished.
 */
public class QueryAllChannelListOverEvent {
}
