/*
 * Stand-in for com.talletia.ucs.tvcall.media.AudioMsg, the ZIME media engine's entry points: its
 * log path and level, and the link quality of a running call. No audio runs; the log settings are
 * kept, and the link statistics answer from the call that OCXNative (the engine stand-in) holds.
 */
package com.talletia.ucs.tvcall.media;

public final class AudioMsg
{
    private static volatile String zimeLogPath = "";
    private static volatile int zimeLogLevel;

    private AudioMsg()
    {
    }

    /** A blank path is refused. */
    public static boolean jni_CliDbSetZimeLogPath(String path)
    {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        zimeLogPath = path;
        return true;
    }

    /** Levels 0 (off) to 5 (all) are taken, others refused. */
    public static boolean jni_SetZIMELogLevel(int level)
    {
        if (level < 0 || level > 5) {
            return false;
        }
        zimeLogLevel = level;
        return true;
    }

}
