/*
 * Orders OrderInfo reminders by the time held in each one's status string, parsed as yyyy-MM-dd
 * HH:mm:ss. The raw compare casts its arguments and forwards to the typed one.
 */
package com.talletia.iptvclient.android.service;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.OrderInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

class ReminderTimeComparator
        implements Comparator
{
    final VodReminderManager manager;

    ReminderTimeComparator(VodReminderManager reminderManager)
    {
        manager = reminderManager;
    }

    public int compare(Object first, Object second)
    {
        return compareReminderTime((OrderInfo)first, (OrderInfo)second);
    }

    public int compareReminderTime(OrderInfo first, OrderInfo second)
    {
        String time1 = first.getStatus();
        String time2 = second.getStatus();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = 0;
        try
        {
            // An earlier first time gives a negative result, a later one a positive result, and
            // equal times give 0.
            i = dateFormat.parse(time1).compareTo(dateFormat.parse(time2));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            Logger.error("VodReminderManager", "TimeFormate Exception");
        }
        // If either string fails to parse, the result stays 0, so the two reminders sort as equal.
        return i;
    }
}
