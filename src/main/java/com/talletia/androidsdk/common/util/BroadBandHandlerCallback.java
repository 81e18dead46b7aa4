package com.talletia.androidsdk.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where image caches may live: the app's folder on external storage, else internal storage.
 */
public class BroadBandHandlerCallback
{
    /** Internal storage may be used when the device's own storage is not removable. */
    public static boolean canUseInternalStorage()
    {
        return !Environment.isExternalStorageRemovable();
    }

    /** The app's cache folder on external storage (made if missing), else its internal one. */
    public static File getExternalCacheDir(Context context)
    {
        File dir = context.getExternalCacheDir();
        if (dir == null)
        {
            dir = context.getCacheDir();
        }
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        return dir;
    }
}
