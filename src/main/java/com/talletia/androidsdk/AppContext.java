package com.talletia.androidsdk;

import android.content.Context;

import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;

import java.util.Map;

/**
 * The SDK's hold on the application: its context, the SDK version and the log level.
 */
public class AppContext
{
    public static final String SDK_VERSION = "1.0";

    private static Context context;

    public static void setContext(Context ctx)
    {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Context getContext()
    {
        return context;
    }

    /** Keeps the context and loads the configuration; settings, when given, override config values. */
    public static void init(Context ctx, Map<String, String> settings)
    {
        setContext(ctx);
        ConfigStore.init(context);
        if (settings != null)
        {
            for (Map.Entry<String, String> e : settings.entrySet())
            {
                ConfigStore.save(e.getKey(), e.getValue());
            }
        }
    }

    public static String getSdkVersion()
    {
        return SDK_VERSION;
    }

    public static void setLogLevel(Logger.LogLevel level)
    {
        Logger.setLogLevel(level);
    }
}
