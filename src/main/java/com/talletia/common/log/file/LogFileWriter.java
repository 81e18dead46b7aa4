package com.talletia.common.log.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log lines to one file. When the file grows past the limit (in MB) it is moved to
 * "&lt;name&gt;.bak" and a new one is started. Each write returns 0 on success, -1 on failure.
 */
public final class LogFileWriter
{
    private final File file;
    private final boolean append;
    private long limitBytes = 5L * 1024L * 1024L;

    private LogFileWriter(File file, boolean append)
    {
        this.file = file;
        this.append = append;
    }

    /**
     * @param mode 1 appends to an existing file, any other value starts it empty
     * @return null when the file can't be written
     */
    public static LogFileWriter open(String path, int mode)
    {
        File f = new File(path);
        if (f.isDirectory() || (f.exists() && !f.canWrite())) {
            return null;
        }
        LogFileWriter writer = new LogFileWriter(f, mode == 1);
        if (!writer.append && f.exists() && !f.delete()) {
            return null;
        }
        return writer;
    }

    public void setLimit(int megaBytes)
    {
        limitBytes = megaBytes * 1024L * 1024L;
    }

    public int error(String tag, String msg)
    {
        return write("E", tag, msg);
    }

    public int warn(String tag, String msg)
    {
        return write("W", tag, msg);
    }

    public int info(String tag, String msg)
    {
        return write("I", tag, msg);
    }

    public int debug(String tag, String msg)
    {
        return write("D", tag, msg);
    }

    private synchronized int write(String level, String tag, String msg)
    {
        if (file.length() > limitBytes) {
            File bak = new File(file.getPath() + ".bak");
            bak.delete();
            file.renameTo(bak);
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(time + " " + level + "/" + tag + ": " + msg + "\n");
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
