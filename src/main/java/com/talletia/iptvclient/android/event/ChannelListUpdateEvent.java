package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the channel list has changed.
 */
public class ChannelListUpdateEvent {
}
