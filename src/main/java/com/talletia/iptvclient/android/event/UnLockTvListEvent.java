package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the locked channel list should be shown unlocked.
 */
public class UnLockTvListEvent {
}
