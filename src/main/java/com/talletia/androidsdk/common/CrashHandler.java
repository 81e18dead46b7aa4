/*
 * Installs itself as the process-wide uncaught-exception handler and, when a crash arrives, runs
 * an optional callback, writes a text report and then kills the process. A single instance is
 * created by getInstance, whose log path is kept in a static field; init must then be called to
 * capture package details, remember the previous default handler and create the log folder. Each
 * report file holds build, device, memory and CPU details from writeSystemInfo followed by the
 * stack trace.
 */
package com.talletia.androidsdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private static String crashLogDir = null;

    private static CrashHandler instance = null;

    private PackageInfo packageInfo;

    private String packageName;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private File logDirectory;

    private CrashCallback callback = null;

    private CrashHandler(String logPath)
    {
        crashLogDir = logPath;
    }

    public static CrashHandler getInstance(String logPath)
    {
        // Lazily creates the one instance; a path passed on later calls is ignored, since the
        // constructor runs only once.
        if (instance == null)
        {
            instance = new CrashHandler(logPath);
        }

        return instance;
    }

    /** The handler writing its logs under the context's files folder, in crash/. */
    public static CrashHandler getInstance(Context ctx)
    {
        // A null context gives a null path, which turns off report files; a path built from the
        // context ends in a slash, as the file-name concatenation in writeCrashLog requires.
        return getInstance(ctx == null ? null : ctx.getFilesDir().getAbsolutePath() + "/crash/");
    }

    public void setCallback(CrashCallback crashCallback)
    {
        this.callback = crashCallback;
    }

    public void init(Context ctx)
    {
        if (ctx != null)
        {
            packageName = ctx.getPackageName();
            try
            {
                packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }

        // The previous handler is read before the replacement, otherwise the saved handler would
        // be this object itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        // With no log path, no folder is made and writeCrashLog writes no file.
        if (!StringUtils.isEmpty(crashLogDir))
        {
            logDirectory = new File(crashLogDir);
            logDirectory.mkdirs();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        if (null == ex)
        {
            Logger.error("uncaughtException", "null == ex");
        }
        else
        {
            if (null != callback)
            {
                // The callback runs before any logging, and its boolean result is not used.
                callback.handleCrash(thread, ex);
            }

            // ex is non-null here and writeCrashLog returns false only for null, so in practice
            // the process is killed and the saved handler is not called.
            if (!writeCrashLog(ex) && null != defaultHandler)
            {
                defaultHandler.uncaughtException(null, ex);
            }
            else
            {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    // Returns false only for a null throwable; every other case counts as handled.
    private boolean writeCrashLog(Throwable ex)
    {
        if (null == ex)
        {
            return false;
        }

        // The trace goes to standard error first, so it is seen even when no file is written.
        ex.printStackTrace();

        DataOutputStream dos = null;

        try
        {
            Date now = new Date();
            // Names are stamped to the second, as in Crash_yyyyMMddHHmmss.txt; a second crash in
            // the same second finds the file existing and writes nothing.
            SimpleDateFormat tmpFmt = new SimpleDateFormat("yyyyMMddHHmmss");
            String date = tmpFmt.format(now);

            if (StringUtils.isEmpty(crashLogDir))
            {
                // Having no configured folder still counts as handled.
                return true;
            }

            String filename = crashLogDir + "Crash_" + date + ".txt";
            File file = new File(filename);

            if (!file.createNewFile())
            {
                return true;
            }

            dos = new DataOutputStream(new FileOutputStream(file));

            // System details come first and the stack trace after them, in the same stream.
            writeSystemInfo(dos);

            ex.printStackTrace(new PrintStream(dos));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing dos also closes the FileOutputStream under it.
            if (null != dos)
            {
                try
                {
                    dos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Writes sections separated by lines of '=': SDK and build details, package details, screen,
     * battery and native heap figures, then copies of /proc/meminfo and /proc/cpuinfo.
     * DataOutputStream.writeBytes keeps only the low byte of each char, so text goes out as one
     * byte per character.
     */
    private void writeSystemInfo(final DataOutputStream dos)
    {
        FileReader systemFileReader = null;
        BufferedReader systemBufferReader = null;
        FileReader CPUFileReader = null;
        BufferedReader CPUBufferReader = null;
        BufferedReader reader = null;
        String nativeHeapStr = null;

        try
        {

            dos.writeBytes("\n=========================");
            dos.writeBytes("\nAndroid SDK Version: " + AppContext.getSdkVersion());
            
            dos.writeBytes("\nModel: " + Build.MODEL);
            dos.writeBytes("\nVersion SDK Level: " + Build.VERSION.SDK);
            dos.writeBytes("\nVersion Release: " + Build.VERSION.RELEASE);

            // Package name and info are present only if init was given a context and, for the
            // info, the package lookup succeeded.
            if (null != packageName)
            {
                dos.writeBytes("\nApp Package: " + packageName);
            }

            if (null != packageInfo)
            {
                dos.writeBytes("\nApp VersionCode: " + packageInfo.versionCode);
                dos.writeBytes("\nApp VersionName: " + packageInfo.versionName);
            }

            dos.writeBytes("\n=========================");

            dos.writeBytes("\nDisplayMetrics: " + String.valueOf(ConfigStore.getScreenWidth()) + "*" + String.valueOf(ConfigStore.getScreenHeight()));
            dos.writeBytes("\nBatteryLevel: " + ConfigStore.getBatteryLevel());
            dos.writeBytes("\nNativeHeapSize: " + Debug.getNativeHeapSize());
            dos.writeBytes("\nNativeHeapAllocatedSize: " + Debug.getNativeHeapAllocatedSize());
            dos.writeBytes("\nNativeHeapFreeSize: " + Debug.getNativeHeapFreeSize());

            dos.writeBytes("\n=========================");

            // Each /proc file has its own try, so a failure reading one still lets the later
            // sections be written.
            try
            {
                systemFileReader = new FileReader("/proc/meminfo");
                systemBufferReader = new BufferedReader(systemFileReader, 2048);

                // The assignment only reuses reader as the buffered reader; the loop ends by break
                // when readLine returns null at end of file.
                while (null != (reader = systemBufferReader))
                {
                    nativeHeapStr = reader.readLine();

                    if (null != nativeHeapStr)
                    {
                        dos.writeBytes("\n" + nativeHeapStr);
                    }
                    else
                    {
                        break;
                    }
                }
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }
            finally
            {
                try
                {
                    if (null != systemBufferReader)
                    {
                        systemBufferReader.close();
                    }

                    if (null != systemFileReader)
                    {
                        systemFileReader.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            dos.writeBytes("\n=========================");

            try
            {
                CPUFileReader = new FileReader("/proc/cpuinfo");
                CPUBufferReader = new BufferedReader(CPUFileReader, 2048);

                while (null != (reader = CPUBufferReader))
                {
                    nativeHeapStr = reader.readLine();

                    if (null != nativeHeapStr)
                    {
                        dos.writeBytes("\n" + nativeHeapStr);
                    }
                    else
                    {
                        break;
                    }
                }
            }
            catch (IOException io)
            {
                io.printStackTrace();
            }
            finally
            {
                try
                {
                    if (null != CPUBufferReader)
                    {
                        CPUFileReader.close();
                    }

                    if (null != CPUFileReader)
                    {
                        CPUBufferReader.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            dos.writeBytes("\n=========================\n");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Supplied through setCallback and invoked once per non-null crash, before the report is
     * written.
     */
    public interface CrashCallback
    {
        boolean handleCrash(Thread thread, Throwable ex);
    }
}
