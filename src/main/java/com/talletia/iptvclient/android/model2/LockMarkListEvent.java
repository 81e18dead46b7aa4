package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the lock marks of the list should be redrawn.
 */
public class LockMarkListEvent {
}
