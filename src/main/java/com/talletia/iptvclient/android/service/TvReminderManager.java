package com.talletia.iptvclient.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The live programmes the user asked to be reminded of, kept on the device. The screens add or
 * remove one by the broadcast "com.tv.remindReceive" (reminder_operation_type 1 adds, -1 removes
 * the ProgramItem in "tv_reminder"); the lists ask whether a programme has a reminder (by its
 * code) and whether one can still be set (it has not begun). Each change starts ReminderService,
 * which rings them.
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
        context.startService(new Intent(context, ReminderService.class)); // it sets the alarm of the first one
    }

    /** When the first programme reminded of begins (ms), or -1 with none. */
    static long nextTime()
    {
        long next = -1;
        synchronized (REMINDERS)
        {
            for (ProgramItem program : REMINDERS.values())
            {
                long start = startOf(program);
                if (start >= 0 && (next < 0 || start < next))
                {
                    next = start;
                }
            }
        }
        return next;
    }

    /** Takes the programmes begun by this time (ms) off the list. */
    static List<ProgramItem> takeDue(long now)
    {
        List<ProgramItem> due = new ArrayList<ProgramItem>();
        synchronized (REMINDERS)
        {
            for (Iterator<ProgramItem> it = REMINDERS.values().iterator(); it.hasNext(); )
            {
                ProgramItem program = it.next();
                long start = startOf(program);
                if (start >= 0 && start <= now)
                {
                    due.add(program);
                    it.remove();
                }
            }
        }
        return due;
    }

    /** The programme's start ("yyyy.MM.dd HH:mm:ss") in ms, or -1 when it reads no time. */
    private static long startOf(ProgramItem program)
    {
        try
        {
            return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).parse(program.getStartTime()).getTime();
        }
        catch (Exception e)
        {
            return -1;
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
