package com.talletia.androidsdk.common;

import java.util.Date;

/**
 * The server's clock: the offset between the device's clock and the Date header of the last
 * server answer. refresh takes the newest answer's offset; the first answer sets it at once.
 */
public class ServerTime
{
    private static final ServerTime INSTANCE = new ServerTime();

    private static volatile long offset = 0;

    private static volatile long pendingOffset = 0;

    private static volatile boolean synced = false;

    public static ServerTime getInstance()
    {
        return INSTANCE;
    }

    /** Called with the Date header (ms) of a server answer. */
    public static void onServerDate(long serverMillis)
    {
        if (serverMillis <= 0)
        {
            return;
        }
        pendingOffset = serverMillis - System.currentTimeMillis();
        if (!synced)
        {
            offset = pendingOffset;
            synced = true;
        }
    }

    public static void refresh()
    {
        offset = pendingOffset;
    }

    public static long currentTimeMillis()
    {
        return System.currentTimeMillis() + offset;
    }

    public long getTime()
    {
        return currentTimeMillis();
    }

    public static Date now()
    {
        return new Date(currentTimeMillis());
    }

    public static Date getDate()
    {
        return now();
    }

    public static Date getCurrentDate()
    {
        return now();
    }

    public static Date getCurrentTime()
    {
        return now();
    }

    public static Date currentDate()
    {
        return now();
    }

    public static Date getServerTime()
    {
        return now();
    }

    public static Date getEpgTime()
    {
        return now();
    }
}
