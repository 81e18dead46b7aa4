/*
 * Filters messages against one process-wide threshold, held in a volatile field that starts at
 * ERROR. Messages that pass are written to Android's log and also handed to DebugLogManager. The
 * public methods differ only in the Android priority they pass to write.
 */
package com.talletia.androidsdk.log;

import android.util.Log;

/**
 * The SDK's log: writes through android.util.Log when the message's level reaches the set level.
 */
public class Logger
{
    public enum LogLevel
    {
        TYPE_LOG_LEVEL_DEBUG(Log.DEBUG), TYPE_LOG_LEVEL_INFO(Log.INFO), TYPE_LOG_LEVEL_WARNING(Log.WARN),
        TYPE_LOG_LEVEL_ERROR(Log.ERROR);

        private final int priority;

        LogLevel(int priority)
        {
            this.priority = priority;
        }

        public int getPriority()
        {
            return priority;
        }
    }

    /**
     * Volatile, so a level set on one thread is seen by loggers on every other thread.
     */
    private static volatile LogLevel logLevel = LogLevel.TYPE_LOG_LEVEL_ERROR;

    public static void setLogLevel(LogLevel level)
    {
        // A null level is ignored, so the threshold is never null.
        if (level != null)
        {
            logLevel = level;
        }
    }

    public static LogLevel getLogLevel()
    {
        return logLevel;
    }

    public static boolean isLoggable(int priority)
    {
        // Compares Android priorities: at level WARNING (5), an INFO (4) message is dropped and an
        // ERROR (6) message passes.
        return priority >= logLevel.getPriority();
    }

    private static void write(int priority, String tag, String msg)
    {
        if (isLoggable(priority))
        {
            // A null tag is written as "AndroidSDK" and a null message as the text "null".
            // DebugLogManager gets the tag and message as they were passed.
            Log.println(priority, tag == null ? "AndroidSDK" : tag, String.valueOf(msg));
            DebugLogManager.getInstance().append(priority, tag, msg);
        }
    }

    public static void trace(String tag, String msg)
    {
        // Log.VERBOSE (2) is below the priority of every LogLevel, so trace and verbose messages
        // never pass isLoggable.
        write(Log.VERBOSE, tag, msg);
    }

    public static void verbose(String tag, String msg)
    {
        write(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg)
    {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg)
    {
        debug(tag, msg);
    }

    public static void log(String tag, String msg)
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
