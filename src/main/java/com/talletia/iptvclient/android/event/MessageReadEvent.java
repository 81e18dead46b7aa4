package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: a message was read.
 */
public class MessageReadEvent {
}
