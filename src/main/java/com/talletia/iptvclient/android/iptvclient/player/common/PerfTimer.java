/*
 * Measures how long player operations take, keeping one pending start per TimeType in shared
 * static maps. The timing is logged at debug level, which Log2's default ERROR level does not
 * print.
 */
package com.talletia.iptvclient.android.iptvclient.player.common;

import android.os.SystemClock;

import java.util.EnumMap;

/**
 * Times player operations: start or begin marks the start of an operation, stop or end logs and
 * keeps its duration.
 */
public final class PerfTimer {
    public enum TimeType {
        RUN_TIME, PAUSE_TIME, SEEK_TIME
    }

    private static final EnumMap<TimeType, Long> started = new EnumMap<TimeType, Long>(TimeType.class);
    private static final EnumMap<TimeType, Long> last = new EnumMap<TimeType, Long>(TimeType.class);

    private PerfTimer() {
    }

    /**
     * Calling start again before stop replaces the earlier start time.
     */
    public static synchronized void start(TimeType type) {
        started.put(type, SystemClock.elapsedRealtime());
    }

    public static synchronized void stop(TimeType type) {
        // Removing the start means a stop without a start, or a second stop, logs and records
        // nothing.
        Long since = started.remove(type);
        if (since != null) {
            long elapsed = SystemClock.elapsedRealtime() - since;
            last.put(type, elapsed);
            Log2.debug("PerfTimer", type + " took " + elapsed + " ms");
        }
    }

    public static void begin(TimeType type) {
        start(type);
    }

    public static void end(TimeType type) {
        stop(type);
    }
}
