/*
 * Holds the app's configuration in one static Properties object. init loads the bundled asset
 * file, then loads the file saved in the app's files folder over it, so saved keys win. getValue
 * falls back to the login's user properties for missing keys, and save writes one key both to
 * memory and to the saved file. Lookups and saves load lazily through the app-wide context when
 * init has not run. Screen size and battery level are plain static fields kept alongside.
 */
package com.talletia.androidsdk.common.config;

import android.content.Context;
import android.os.Environment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Properties;

/**
 * The app's configuration: assets/config.properties, overlaid by the values saved on the device
 * (files/config.properties, written by save). Also keeps the screen size and battery level.
 */
public class ConfigStore
{
    public static final String CONFIG_FILE = "config.properties";

    private static final String TAG = "ConfigStore";

    private static final Properties config = new Properties();

    private static Context context;

    private static int screenWidth;

    private static int screenHeight;

    /**
     * Stays -1 until setBatteryLevel is called.
     */
    private static int batteryLevel = -1;

    public static synchronized void init(Context ctx)
    {
        // The application context is kept when there is one, so the static field does not hold on
        // to an activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Clearing first makes each init reload from scratch, so repeated calls do not mix old and
        // new values.
        config.clear();
        InputStream in = null;
        try
        {
            in = context.getAssets().open(CONFIG_FILE);
            config.load(new InputStreamReader(in, "UTF-8"));
        }
        catch (IOException e)
        {
            // A missing asset file is only logged; the saved file below is still read.
            Logger.error(TAG, "no " + CONFIG_FILE + " in assets: " + e.getMessage());
        }
        finally
        {
            close(in);
        }
        // Loading into the same Properties replaces asset values with saved ones key by key and
        // keeps asset keys that were never saved.
        File saved = getSavedFile();
        if (saved != null && saved.exists())
        {
            try
            {
                in = new FileInputStream(saved);
                config.load(new InputStreamReader(in, "UTF-8"));
            }
            catch (IOException e)
            {
                Logger.error(TAG, "cannot read " + saved + ": " + e.getMessage());
            }
            finally
            {
                close(in);
            }
        }
    }

    private static File getSavedFile()
    {
        return context == null ? null : new File(context.getFilesDir(), CONFIG_FILE);
    }

    private static void ensureLoaded()
    {
        if (context == null)
        {
            // If the app-wide context is also null, nothing is loaded and context stays null, so
            // the next call tries again.
            Context app = com.talletia.androidsdk.AppContext.getContext();
            if (app != null)
            {
                init(app);
            }
        }
    }

    /** A value of the configuration, or else of the portal's properties given at login. */
    public static synchronized String getValue(String key)
    {
        ensureLoaded();
        String value = config.getProperty(key);
        // The login's value is used only when the key is absent; a key saved with an empty value
        // returns "" here.
        return value != null ? value : LoginManager.getInstance().getUserProperty(key);
    }

    public static String getValue(String key, String defaultValue)
    {
        String value = getValue(key);
        // The default applies only when both the configuration and the user properties lack the
        // key.
        return value == null ? defaultValue : value;
    }

    public static String get(String key)
    {
        return getValue(key);
    }

    public static String getString(String key)
    {
        return getValue(key);
    }

    public static String getString(String key, String defaultValue)
    {
        return getValue(key, defaultValue);
    }

    public static String getConfig(String key)
    {
        return getValue(key);
    }

    public static String getProperty(String key)
    {
        return getValue(key);
    }

    public static String getOrDefault(String key, String defaultValue)
    {
        return getValue(key, defaultValue);
    }

    /** Sets a value and keeps it on the device, above the one in assets. */
    public static synchronized boolean save(String key, String value)
    {
        ensureLoaded();
        // Null is stored as an empty string, because Properties does not accept null values.
        config.setProperty(key, value == null ? "" : value);
        File saved = getSavedFile();
        if (saved == null)
        {
            // Without a context the value lives in memory only and false is returned.
            return false;
        }
        // Only the saved file is read back, not the merged configuration, so the file never picks
        // up asset values.
        Properties onDevice = new Properties();
        InputStream in = null;
        OutputStream out = null;
        try
        {
            if (saved.exists())
            {
                in = new FileInputStream(saved);
                onDevice.load(new InputStreamReader(in, "UTF-8"));
            }
            onDevice.setProperty(key, value == null ? "" : value);
            // The file is rewritten whole, with every key saved before plus this one.
            out = new FileOutputStream(saved);
            onDevice.store(new OutputStreamWriter(out, "UTF-8"), null);
            return true;
        }
        catch (IOException e)
        {
            Logger.error(TAG, "cannot save " + key + ": " + e.getMessage());
            return false;
        }
        finally
        {
            close(in);
            close(out);
        }
    }

    public static Context getContext()
    {
        return context;
    }

    /** The folder the app keeps its files in, ending with "/". */
    public static String getRootPath()
    {
        File dir = null;
        // External storage is preferred when it is mounted, then the internal files folder; with
        // neither, "/" is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            dir = Environment.getExternalStorageDirectory();
        }
        if (dir == null && context != null)
        {
            dir = context.getFilesDir();
        }
        return dir == null ? "/" : dir.getAbsolutePath() + "/";
    }

    public static void setScreenSize(int width, int height)
    {
        screenWidth = width;
        screenHeight = height;
    }

    public static int getScreenWidth()
    {
        return screenWidth;
    }

    public static int getScreenHeight()
    {
        return screenHeight;
    }

    public static void setBatteryLevel(int level)
    {
        batteryLevel = level;
    }

    public static int getBatteryLevel()
    {
        return batteryLevel;
    }

    private static void close(java.io.Closeable c)
    {
        if (c != null)
        {
            try
            {
                c.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }
}
