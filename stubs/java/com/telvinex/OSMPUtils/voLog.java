/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the SDK's log, written to android.util.Log.
 */
package com.telvinex.OSMPUtils;

import android.util.Log;

public class voLog {
    private static boolean printLog = true;

    public static boolean enablePrintLog() {
        return printLog;
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void i2(String format, Object... args) {
        Log.i("voLog", format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    /** The SDK's %p prints an object like %s; a bad pattern is logged as given. */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format.replace("%p", "%s"), args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
