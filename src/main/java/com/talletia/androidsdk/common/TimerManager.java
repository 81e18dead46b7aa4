/*
 * Runs one-shot callbacks by id on the main looper. startTimer cancels any pending runnable for
 * the id, then posts a new one and records it in the map, and stopTimer removes it and takes it
 * off the handler. The map also lets a runnable that fires tell whether it has since been
 * replaced.
 */
package com.talletia.androidsdk.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * One-shot timers by id on the main thread: startTimer calls the callback's onTimer(id) after
 * the interval unless stopTimer comes first. Starting an id again restarts it.
 */
public class TimerManager
{
    public interface BroadBandHandlerCallback
    {
        void onTimer(String id);
    }

    private static final TimerManager INSTANCE = new TimerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, Runnable> timers = new HashMap<String, Runnable>();

    public static TimerManager getInstance()
    {
        return INSTANCE;
    }

    public synchronized void startTimer(final String id, int intervalMillis, final BroadBandHandlerCallback callback)
    {
        // A pending timer with the same id is cancelled first, so a restart never leaves two
        // runnables posted for one id.
        stopTimer(id);
        Runnable fire = new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (TimerManager.this)
                {
                    // The entry is removed only if it still maps to this runnable, so a timer
                    // restarted meanwhile keeps its newer entry.
                    if (timers.get(id) == this)
                    {
                        timers.remove(id);
                    }
                }
                callback.onTimer(id);
            }
        };
        timers.put(id, fire);
        handler.postDelayed(fire, intervalMillis);
    }

    public synchronized void stopTimer(String id)
    {
        Runnable fire = timers.remove(id);
        if (fire != null)
        {
            handler.removeCallbacks(fire);
        }
    }
}
