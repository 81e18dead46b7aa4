package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the message list has changed.
 */
public class MessageChangedEvent {
}
