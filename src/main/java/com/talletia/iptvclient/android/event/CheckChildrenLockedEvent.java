package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the child pages should check their parental locks again.
 */
public class CheckChildrenLockedEvent {
}
