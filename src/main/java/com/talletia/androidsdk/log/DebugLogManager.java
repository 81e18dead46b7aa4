package com.talletia.androidsdk.log;

import android.content.Context;
import android.util.Log;

import com.talletia.androidsdk.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the SDK's debug log in a file while it is enabled (the configuration panel switches it).
 */
public class DebugLogManager
{
    /** Told how an upload of the debug log ended. */
    public interface UploadCallback
    {
        void onUploadReturn(String result, String detail);
    }

    private static final DebugLogManager INSTANCE = new DebugLogManager();

    private volatile boolean enabled = false;

    private File logFile;

    public static DebugLogManager getInstance()
    {
        return INSTANCE;
    }

    /** The log goes to debug_log.txt in the app's files folder, once the SDK holds the app's context. */
    public synchronized void enable()
    {
        Context context = AppContext.getContext();
        if (context != null)
        {
            logFile = new File(context.getFilesDir(), "debug_log.txt");
        }
        enabled = true;
    }

    public void disable()
    {
        enabled = false;
    }

    synchronized void append(int priority, String tag, String msg)
    {
        if (!enabled || logFile == null)
        {
            return;
        }
        FileWriter writer = null;
        try
        {
            writer = new FileWriter(logFile, true);
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " "
                    + priority + " " + tag + ": " + msg + "\n");
        }
        catch (IOException e)
        {
            Log.w("DebugLogManager", "write failed: " + e.getMessage());
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }
}
