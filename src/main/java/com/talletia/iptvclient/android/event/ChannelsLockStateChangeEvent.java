package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: channels were locked or unlocked.
 */
public class ChannelsLockStateChangeEvent {
}
