package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.talletia.androidsdk.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Space on the phone's own storage and on the SD card (the app's external files folder), in
 * bytes or as text ("1.5 GB"), for the download screens. The downloads live where
 * DownloadSettings' storage says.
 */
public class DownloadStorage
{
    private static File romDir()
    {
        return Environment.getDataDirectory();
    }

    private static File sdDir(Context context)
    {
        return context == null ? null : context.getExternalFilesDir(null);
    }

    private static long total(File dir)
    {
        if (dir == null || !dir.exists())
        {
            return 0;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    private static long free(File dir)
    {
        if (dir == null || !dir.exists())
        {
            return 0;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** "512 B", "1.5 KB", "2.3 MB", "1.1 GB"; the short form writes the unit's letter only ("1.5G"). */
    public static String formatSize(long bytes, boolean shortForm)
    {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1)
        {
            size /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", size);
        return shortForm ? number + units[unit].charAt(0) : number + " " + units[unit];
    }

    public static String formatSize(long bytes)
    {
        return formatSize(bytes, false);
    }

    public static Long getRomTotalSize()
    {
        return total(romDir());
    }

    public static Long getRomFreeSize()
    {
        return free(romDir());
    }

    public static Long getSdTotalSize(Context context)
    {
        return total(sdDir(context));
    }

    public static Long getSdTotalSize()
    {
        return getSdTotalSize(AppContext.getContext());
    }

    public static Long getSdFreeSize(Context context)
    {
        return free(sdDir(context));
    }

    /** The phone's storage size as text. */
    public static String getPrimaryTotalSpace()
    {
        return formatSize(getRomTotalSize());
    }

    public static String getPrimaryFreeSpace()
    {
        return formatSize(getRomFreeSize());
    }

    /** The SD card's size as text. */
    public static String getSecondaryTotalSpace()
    {
        return formatSize(getSdTotalSize());
    }

    public static String getSecondaryFreeSpace()
    {
        return formatSize(getSdFreeSize(AppContext.getContext()));
    }

    /** The folder downloads go to: storage 1 the SD card, else the phone. */
    public static String getStoragePath(Context context, int storage)
    {
        File dir = storage == 1 ? sdDir(context) : null;
        if (dir == null)
        {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getPath();
    }

    private static File currentDir()
    {
        Context context = AppContext.getContext();
        return new File(getStoragePath(context, DownloadSettings.getInstance().getStoragePath()));
    }

    /** Space left where downloads are stored, as text. */
    public static String getAvailableSpace()
    {
        return formatSize(free(currentDir()));
    }

    public static String getSpaceLeft()
    {
        return getAvailableSpace();
    }

    public static String getTotalSpace()
    {
        return formatSize(total(currentDir()));
    }

    /** Space the downloads take, as text. */
    public static String getUsedSpace()
    {
        return getUsedSize(currentDir());
    }

    public static String getSpaceUsed()
    {
        return getUsedSpace();
    }

    public static String getUsedSize(File dir)
    {
        return formatSize(sizeOf(dir));
    }

    private static long sizeOf(File file)
    {
        if (file == null || !file.exists())
        {
            return 0;
        }
        if (file.isFile())
        {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                sum += sizeOf(child);
            }
        }
        return sum;
    }
}
