/*
 * Keeps the directory and size settings for a DiskLruCache and opens or closes it on demand.
 * Callers set a directory with setCacheDir or setCachePath and a positive size with setMaxSize
 * before calling initDiskCache. That method creates the directory if needed, checks free space and
 * opens the cache. Opening and closing both hold one lock, and a successful init clears
 * initPending and wakes any thread waiting on that lock.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.StatFs;

import com.talletia.androidsdk.log.Logger;

import java.io.File;
import java.io.IOException;

public class DiskCache
{
    private static final String TAG = DiskCache.class.getSimpleName();

    private final Object lock = new Object();
    
    private DiskLruCache diskCache;
    private File cacheDir;
    private long maxSize;
    private boolean initPending = true;
    
    public boolean initDiskCache()
    {
        // Returns false without taking the lock when no positive size or no directory is set; for
        // example, a maxSize still at its default of 0 fails here.
        if (maxSize <= 0 || cacheDir == null)
        {
            return false;
        }
        
        synchronized (lock)
        {
            // A cache that is already open is kept as it is, and the call still succeeds.
            if (diskCache == null || diskCache.isClosed())
            {
                if (!cacheDir.exists())
                {
                    if (!cacheDir.mkdirs())
                    {
                        return false;
                    }
                }
                
                // maxSize is already positive here, so this fails only when the volume reports
                // zero or fewer usable bytes.
                if (Math.min(getAvailableSpace(cacheDir), maxSize) <= 0)
                {
                    Logger.debug(TAG, "Disk space not enough");
                    return false;
                }
                
                try
                {
                    diskCache = DiskLruCache.open(cacheDir, 1, 1, maxSize);
                    Logger.debug(TAG, "Disk cache initialized");
                }
                catch (IOException e)
                {
                    Logger.error(TAG, "initDiskCache - " + e.getMessage());
                    return false;
                }
            }
            initPending = false;
            lock.notifyAll();
        }
        
        return true;
    }
    
    public static long getAvailableSpace(File path)
    {
        if (path == null)
        {
            return 0;
        }
        // getUsableSpace is only available on newer platform versions
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            return path.getUsableSpace();
        }
        else
        {
            StatFs stats = new StatFs(path.getPath());
            // On older platforms, free bytes are the block size times the available blocks, for
            // example 4096 * 1000 = 4,096,000; the long casts keep the product from overflowing
            // int.
            return (long)stats.getBlockSize() * (long)stats.getAvailableBlocks();
        }
    }
    
    public void closeDiskCache()
    {
        synchronized (lock)
        {
            if (diskCache != null)
            {
                try
                {
                    if (!diskCache.isClosed())
                    {
                        diskCache.close();
                        // Clearing the field lets a later initDiskCache open a fresh cache.
                        diskCache = null;
                        Logger.debug(TAG, "Disk cache closed");
                    }
                }
                catch (IOException e)
                {
                    Logger.error(TAG, "close - " + e.getMessage());
                }
            }
        }
    }
    
    public void setCacheDir(File cacheDir)
    {
        // A path that exists as a regular file is rejected and leaves cacheDir null, so
        // initDiskCache then returns false.
        if (cacheDir != null && cacheDir.exists() && !cacheDir.isDirectory())
        {
            this.cacheDir = null;
        }
        else
        {
            this.cacheDir = cacheDir;
            if (cacheDir != null && !this.cacheDir.exists())
            {
                this.cacheDir.mkdirs();
            }
        }
    }

    public void setCachePath(String path)
    {
        if (path == null)
        {
            cacheDir = null;
        }
        else
        {
            Logger.debug(TAG, "Disk cache path:" + path);
            setCacheDir(new File(path));
        }
    }

    public void setMaxSize(long size)
    {
        this.maxSize = size;
    }
}
