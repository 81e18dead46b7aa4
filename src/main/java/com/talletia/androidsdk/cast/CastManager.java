package com.talletia.androidsdk.cast;

/**
 * Switches the cast layer's traffic log: while started, CastClient logs every search, request and
 * answer.
 */
public class CastManager
{
    private static CastManager instance;

    private volatile boolean started;

    public static synchronized CastManager getInstance()
    {
        if (instance == null)
        {
            instance = new CastManager();
        }
        return instance;
    }

    public void start()
    {
        started = true;
    }

    public void stop()
    {
        started = false;
    }

    public boolean isStarted()
    {
        return started;
    }
}
