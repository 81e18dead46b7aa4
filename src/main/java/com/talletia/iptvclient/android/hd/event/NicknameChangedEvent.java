package com.talletia.iptvclient.android.hd.event;

/**
 * Posted after the nickname was changed.
 */
public class NicknameChangedEvent {
}
