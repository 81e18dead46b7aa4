/*
 * Flushes a DiskLruCache as a background task. While holding the cache's monitor, it trims the
 * cache to its size limit. When the journal needs rebuilding, it rewrites the journal and resets
 * the redundant operation count to zero.
 */
package com.talletia.iptvclient.common.uiframe;

import java.util.concurrent.Callable;

class FlushCallable implements Callable<Void>
{
    final DiskLruCache cache;
    
    FlushCallable(DiskLruCache cache)
    {
        this.cache = cache;
    }
    
    @Override
    public Void call() throws Exception
    {
        return flushCache();
    }
    
    public Void flushCache() throws Exception
    {
        synchronized (cache)
        {
            // nothing to do once the cache has been closed
            if (cache.journalWriter == null)
            {
                return null;
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired())
            {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
