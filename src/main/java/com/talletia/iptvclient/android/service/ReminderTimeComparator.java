package com.talletia.iptvclient.android.service;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.OrderInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orders reminders by the time string held in their status field, earliest first.
 */
class ReminderTimeComparator
        implements Comparator
{
    final VodReminderManager manager;

    ReminderTimeComparator(VodReminderManager paramVodReminderManager)
    {
        manager = paramVodReminderManager;
    }

    public int compare(Object paramObject1, Object paramObject2)
    {
        return compareReminderTime((OrderInfo)paramObject1, (OrderInfo)paramObject2);
    }

    public int compareReminderTime(OrderInfo paramOrderInfo1, OrderInfo paramOrderInfo2)
    {
        String time1 = paramOrderInfo1.getStatus();
        String time2 = paramOrderInfo2.getStatus();
        // Both strings must match this pattern, for example "2000-01-31 18:05:00".
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = 0;
        try
        {
            int j = localSimpleDateFormat.parse(time1).compareTo(localSimpleDateFormat.parse(time2));
            i = j;
        }
        catch (ParseException e)
        {
            // If either time fails to parse, the pair compares as equal (0) rather than throwing.
            e.printStackTrace();
            Logger.error("VodReminderManager", "TimeFormate Exception");
        }
        return i;
    }
}
