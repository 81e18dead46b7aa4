/*
 * Tracks cached files in one folder by key and size, dropping the least recently used ones when
 * their total passes maxSize. open reads the journal into an access-ordered map, then keeps a
 * writer appending to it; trimToSize deletes files and appends REMOVE lines, and a caller can
 * check journalRebuildRequired and call rebuildJournal to rewrite only the live CLEAN lines. The
 * writer doubles as the open flag, cleared by close.
 */
package com.talletia.iptvclient.common.uiframe;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one folder, least recently used first out. A journal file
 * lists the entries ("CLEAN key size" / "REMOVE key"); it is rewritten when most of its lines
 * are outdated.
 */
final class DiskLruCache
{
    private static final String JOURNAL = "journal";

    private final File directory;

    private final long maxSize;

    /**
     * Access order (third argument true): every get or put moves a key to the end, so iteration
     * starts at the least recently used entry.
     */
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<String, Long>(0, 0.75f, true);

    private long size;

    Writer journalWriter;

    /**
     * Journal lines that describe no live entry.
     */
    int redundantOpCount;

    private DiskLruCache(File directory, long maxSize)
    {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException
    {
        if (maxSize <= 0 || valueCount <= 0)
        {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs())
        {
            throw new IOException("cannot make " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, maxSize);
        cache.readJournal();
        // Opened in append mode so the journal lines just read stay in place.
        cache.journalWriter = new BufferedWriter(new FileWriter(new File(directory, JOURNAL), true));
        return cache;
    }

    private void readJournal() throws IOException
    {
        File journal = new File(directory, JOURNAL);
        if (!journal.exists())
        {
            return;
        }
        BufferedReader reader = new BufferedReader(new FileReader(journal));
        try
        {
            int lines = 0;
            String line;
            while ((line = reader.readLine()) != null)
            {
                lines++;
                String[] parts = line.split(" ");
                // A CLEAN line counts only if its file still exists; a repeated key replaces its
                // size. Example: CLEAN a 10, CLEAN b 20, CLEAN a 15, REMOVE b gives entries {a=15}
                // and size 10 + 20 + 5 - 20 = 15.
                if (parts.length == 3 && "CLEAN".equals(parts[0]) && new File(directory, parts[1]).exists())
                {
                    Long old = entries.put(parts[1], Long.parseLong(parts[2]));
                    size += Long.parseLong(parts[2]) - (old == null ? 0 : old);
                }
                else if (parts.length == 2 && "REMOVE".equals(parts[0]))
                {
                    Long old = entries.remove(parts[1]);
                    size -= old == null ? 0 : old;
                }
            }
            // Every line read that does not stand for a live entry is redundant: the four lines
            // above leave 4 - 1 = 3.
            redundantOpCount = lines - entries.size();
        }
        finally
        {
            reader.close();
        }
    }

    synchronized boolean isClosed()
    {
        return journalWriter == null;
    }

    synchronized void close() throws IOException
    {
        if (journalWriter != null)
        {
            // Trims before closing so the last REMOVE lines reach the journal while the writer is
            // still open.
            trimToSize();
            journalWriter.close();
            journalWriter = null;
        }
    }

    /** Removes least recently used entries until the cache fits maxSize. */
    synchronized void trimToSize() throws IOException
    {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext())
        {
            Map.Entry<String, Long> eldest = it.next();
            // With the writer closed the entry is still dropped from the map and the disk, but no
            // REMOVE line is written.
            new File(directory, eldest.getKey()).delete();
            size -= eldest.getValue();
            it.remove();
            redundantOpCount++;
            if (journalWriter != null)
            {
                journalWriter.write("REMOVE " + eldest.getKey() + "\n");
            }
        }
        if (journalWriter != null)
        {
            journalWriter.flush();
        }
    }

    /** Most journal lines are outdated. */
    synchronized boolean journalRebuildRequired()
    {
        // Both limits must hold: 3000 redundant lines with 2500 entries asks for a rebuild, 2500
        // with 3000 entries does not.
        return redundantOpCount >= 2000 && redundantOpCount >= entries.size();
    }

    /** Rewrites the journal with the current entries only. */
    synchronized void rebuildJournal() throws IOException
    {
        if (journalWriter != null)
        {
            journalWriter.close();
        }
        // Writes to a temporary file first and renames it over the journal, so a failed write
        // leaves the old journal untouched.
        File tmp = new File(directory, JOURNAL + ".tmp");
        Writer writer = new BufferedWriter(new FileWriter(tmp));
        try
        {
            for (Map.Entry<String, Long> e : entries.entrySet())
            {
                writer.write("CLEAN " + e.getKey() + " " + e.getValue() + "\n");
            }
        }
        finally
        {
            writer.close();
        }
        File journal = new File(directory, JOURNAL);
        if (!tmp.renameTo(journal))
        {
            throw new IOException("cannot replace " + journal);
        }
        journalWriter = new BufferedWriter(new FileWriter(journal, true));
    }
}
