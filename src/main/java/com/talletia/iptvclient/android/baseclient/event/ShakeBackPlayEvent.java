package com.talletia.iptvclient.android.baseclient.event;

/**
 * EventBus notice: what the set-top box plays was taken over by a shake ("shake back").
 */
public class ShakeBackPlayEvent {
}
