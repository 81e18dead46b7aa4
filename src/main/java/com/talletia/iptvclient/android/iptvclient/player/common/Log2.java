/*
 * Filters player log lines by a single process-wide minimum level and writes the ones that pass to
 * android.util.Log; d and e are short aliases for debug and error.
 */
package com.talletia.iptvclient.android.iptvclient.player.common;

import android.util.Log;

/**
 * The player's log: writes through android.util.Log when the message's level reaches the set level.
 */
public class Log2
{
    public enum LogLevel
    {
        TYPE_LOG_LEVEL_DEBUG(Log.DEBUG), TYPE_LOG_LEVEL_INFO(Log.INFO), TYPE_LOG_LEVEL_WARNING(Log.WARN),
        TYPE_LOG_LEVEL_ERROR(Log.ERROR);

        final int priority;

        LogLevel(int priority)
        {
            this.priority = priority;
        }
    }

    /**
     * Starts at ERROR, so debug, info and warn lines are dropped until setLogLevel lowers it. It
     * is volatile so a change is seen on every thread.
     */
    private static volatile LogLevel level = LogLevel.TYPE_LOG_LEVEL_ERROR;

    public static void setLogLevel(LogLevel logLevel)
    {
        if (logLevel != null)
        {
            level = logLevel;
        }
    }

    private static void write(int priority, String tag, String msg)
    {
        // With level WARNING (Log.WARN, 5), an info line (Log.INFO, 4) fails this test and is
        // dropped.
        if (priority >= level.priority)
        {
            // A null tag becomes "Player", and a null message is printed as the text "null".
            Log.println(priority, tag == null ? "Player" : tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg)
    {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg)
    {
        debug(tag, msg);
    }

    public static void info(String tag, String msg)
    {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg)
    {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg)
    {
        write(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg)
    {
        error(tag, msg);
    }
}
