package com.talletia.iptvclient.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The live programmes the user asked to be reminded of, kept on the device. The screens add or
 * remove one by the broadcast "com.tv.remindReceive" (reminder_operation_type 1 adds, -1 removes
 * the ProgramItem in "tv_reminder"); the lists ask whether a programme has a reminder (by its
 * code) and whether one can still be set (it has not begun).
 */
public class TvReminderManager extends BroadcastReceiver
{
    private static final Map<String, ProgramItem> REMINDERS = new LinkedHashMap<String, ProgramItem>();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int type = intent.getIntExtra("reminder_operation_type", 0);
        ProgramItem program = (ProgramItem) intent.getSerializableExtra("tv_reminder");
        if (program == null)
        {
            return;
        }
        Logger.debug("TvReminderManager", "reminder " + type + " " + program.getProgramId());
        synchronized (REMINDERS)
        {
            if (type == 1)
            {
                REMINDERS.put(program.getProgramId(), program);
            }
            else if (type == -1)
            {
                REMINDERS.remove(program.getProgramId());
            }
        }
    }

    /** Whether a reminder is set for the programme with this code (programme or content code). */
    public static boolean hasReminder(String code)
    {
        synchronized (REMINDERS)
        {
            if (REMINDERS.containsKey(code))
            {
                return true;
            }
            for (ProgramItem program : REMINDERS.values())
            {
                if (code != null && code.equals(program.getContentCode()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isReminded(String code)
    {
        return hasReminder(code);
    }

    /** A reminder can be set for a programme that has not begun. */
    public static boolean canAddReminder(ProgramItem program)
    {
        return program != null && "future".equals(program.getState());
    }

    public static boolean isRemindable(ProgramItem program)
    {
        return canAddReminder(program);
    }
}
