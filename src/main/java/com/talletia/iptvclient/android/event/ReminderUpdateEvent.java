package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the reminders have changed.
 */
public class ReminderUpdateEvent {
}
