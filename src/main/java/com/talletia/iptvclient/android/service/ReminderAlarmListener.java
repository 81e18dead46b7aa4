/*
 * Handles each VOD alarm. It takes the first pending reminder off VodReminderManager's shared
 * static list and notifies it, then arms the next alarm and posts a ReminderUpdateEvent on the
 * default EventBus.
 */
package com.talletia.iptvclient.android.service;

import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.event.ReminderUpdateEvent;
import com.talletia.iptvclient.android.model.OrderInfo;
import com.talletia.iptvclient.android.receiver.VodAlarmReceiver;

import org.greenrobot.eventbus.EventBus;

class ReminderAlarmListener
        implements VodAlarmReceiver.VodAlarmCallback
{
    final VodReminderManager manager;

    ReminderAlarmListener(VodReminderManager reminderManager)
    {
        manager = reminderManager;
    }

    @Override
    public void onAlarm(Context context, Intent intent)
    {
        // A null or empty list ends the call with no notification, no new alarm and no event.
        if ((VodReminderManager.reminderDataList == null) || (VodReminderManager.reminderDataList.size() == 0)) {
            return;
        }
        Logger.debug("VodReminderManager", "mReminderDataList.size=" + VodReminderManager.reminderDataList.size());
        // The reminder is removed before scheduleNextAlarm runs, so that call sees the list
        // without the reminder just fired.
        OrderInfo reminder = VodReminderManager.reminderDataList.remove(0);
        this.manager.notifyReminder(reminder);

        this.manager.scheduleNextAlarm();
        EventBus.getDefault().post(new ReminderUpdateEvent());
    }
}
