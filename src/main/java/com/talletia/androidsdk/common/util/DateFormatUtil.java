package com.talletia.androidsdk.common.util;

import com.talletia.androidsdk.common.ServerTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting of the SDK. The current time is the server's (ServerTime); dates are shown in
 * the device's time zone, or in UTC through the Utc forms.
 */
public class DateFormatUtil
{
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static TimeZone getTimeZone()
    {
        return TimeZone.getDefault();
    }

    public static Date now()
    {
        return new Date(ServerTime.currentTimeMillis());
    }

    public static Date getCurrentDate()
    {
        return now();
    }

    public static Date currentDate()
    {
        return now();
    }

    public static Date getCurrentTime()
    {
        return now();
    }

    public static String format(Date date, String pattern)
    {
        return format(date, pattern, getTimeZone());
    }

    public static String formatDate(Date date, String pattern)
    {
        return format(date, pattern, getTimeZone());
    }

    public static String formatUtcDate(Date date, String pattern)
    {
        return format(date, pattern, UTC);
    }

    private static String format(Date date, String pattern, TimeZone zone)
    {
        if (date == null || pattern == null)
        {
            return null;
        }
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
        fmt.setTimeZone(zone);
        return fmt.format(date);
    }

    /** Parses text; type 0 reads it in the device's time zone, any other type in UTC. Null if it fails. */
    public static Date parseDate(String text, String pattern, int type)
    {
        if (text == null || pattern == null)
        {
            return null;
        }
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
        fmt.setTimeZone(type == 0 ? getTimeZone() : UTC);
        try
        {
            return fmt.parse(text);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    /** The date moved by amount units of the Calendar field. */
    public static Date add(Date date, int field, int amount)
    {
        if (date == null)
        {
            return null;
        }
        Calendar cal = Calendar.getInstance(getTimeZone());
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    public static Date addToDate(Date date, int field, int amount)
    {
        return add(date, field, amount);
    }
}
