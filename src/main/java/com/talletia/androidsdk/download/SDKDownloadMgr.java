/*
 * Keeps a process-wide table of download tasks, keyed by task id in insertion order, and rewrites
 * tasks.json in files/download after each change. updateItem and addTask register a task as
 * waiting. start queues each waiting task of a type on one worker thread, where download streams
 * its url into localPath, optionally throttled, and records the task as done or failed. Pause and
 * resume only change the status, which a running download checks after each block. Queries,
 * deletion, play URLs and storage info read the table, and results are posted to the main thread,
 * except for the set-top box result.
 */
package com.talletia.androidsdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.cast.CastClient;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.callback.DownloadDeleteCallback;
import com.talletia.androidsdk.download.callback.DownloadListCallback;
import com.talletia.androidsdk.download.callback.ResultCallback;
import com.talletia.androidsdk.download.callback.StartCallback;
import com.talletia.androidsdk.download.listener.DownloadTaskListener;
import com.talletia.androidsdk.download.listener.StorageInfoListener;
import com.talletia.androidsdk.download.listener.TaskOperListener;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's offline downloads (process-wide): the tasks (type 1 VOD, 2 series episode) are kept
 * in files/download/tasks.json; start fetches each waiting task's url into its file
 * (files/download/<taskID>), at most at the set rate; lists, play URLs (file://), deletion and
 * storage space are read from there. release ends it; the next getInstance starts a new one.
 */
public class SDKDownloadMgr
{
    /**
     * These values are kept as text in each task's "status" property; pausing stores the literal
     * "paused", which has no constant.
     */
    public static final String STATUS_WAITING = "waiting";

    public static final String STATUS_DOWNLOADING = "downloading";

    public static final String STATUS_DONE = "done";

    public static final String STATUS_FAILED = "failed";

    private static final String TAG = "SDKDownloadMgr";

    /**
     * Guarded by the class lock, because getInstance is static synchronized and release locks
     * SDKDownloadMgr.class.
     */
    private static SDKDownloadMgr instance;

    /**
     * Guarded by this object's lock. Every change is followed by save, so the file mirrors the
     * table.
     */
    private final Map<String, DownloadItem> tasks = new LinkedHashMap<String, DownloadItem>();

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * A single thread, so queued downloads run one at a time in the order start queued them.
     */
    private ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Written by setDownloadLimitRate and read by the worker after every block, hence volatile; 0
     * or less means no throttling.
     */
    private volatile int limitKBps = 0;

    private File dir;

    public static synchronized SDKDownloadMgr getInstance()
    {
        if (instance == null)
        {
            instance = new SDKDownloadMgr();
            // The saved table is loaded only here, at creation, and only when a context is already
            // present.
            if (AppContext.getContext() != null)
            {
                instance.load();
            }
        }
        return instance;
    }

    /**
     * Created lazily on first use. It throws while the SDK holds no context, so every method that
     * touches files needs one.
     */
    private File dir()
    {
        Context context = AppContext.getContext();
        if (dir == null && context != null)
        {
            dir = new File(context.getFilesDir(), "download");
            dir.mkdirs();
        }
        if (dir == null)
        {
            throw new IllegalStateException("no application context yet");
        }
        return dir;
    }

    private synchronized void load()
    {
        File file = new File(dir(), "tasks.json");
        if (!file.exists())
        {
            return;
        }
        try
        {
            JSONArray list = new JSONArray(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            for (int i = 0; i < list.length(); i++)
            {
                JSONObject row = list.getJSONObject(i);
                // A row without taskID gets the key "". Every value is read back as text, whatever
                // type it was saved as.
                DownloadItem item = new DownloadItem(row.optString("taskID"));
                Iterator<String> keys = row.keys();
                while (keys.hasNext())
                {
                    String key = keys.next();
                    item.properties.put(key, row.optString(key));
                }
                tasks.put(item.key, item);
            }
        }
        catch (IOException | JSONException e)
        {
            Logger.error(TAG, "cannot read tasks: " + e.getMessage());
        }
    }

    private synchronized void save()
    {
        // Each save rewrites the whole file from the current table.
        JSONArray list = new JSONArray();
        for (DownloadItem item : tasks.values())
        {
            list.put(new JSONObject(item.properties));
        }
        try
        {
            OutputStream out = new FileOutputStream(new File(dir(), "tasks.json"));
            try
            {
                out.write(list.toString().getBytes("UTF-8"));
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Logger.error(TAG, "cannot save tasks: " + e.getMessage());
        }
    }

    /**
     * Matches downLoadType against the type as text. An empty or null headId matches any series
     * and a null status matches any state. The returned items are the table's own objects, so
     * later changes by the worker show through.
     */
    private synchronized ArrayList<DownloadItem> list(int type, String headId, String status)
    {
        ArrayList<DownloadItem> result = new ArrayList<DownloadItem>();
        for (DownloadItem item : tasks.values())
        {
            if (String.valueOf(type).equals(item.get("downLoadType"))
                    && (headId == null || headId.length() == 0 || headId.equals(item.get("headID")))
                    && (status == null || status.equals(item.get("status"))))
            {
                result.add(item);
            }
        }
        return result;
    }

    /** Adds the task (or replaces the one with its taskID); a new task waits for start. */
    public void updateItem(int type, DownloadItem item)
    {
        synchronized (this)
        {
            // Without a key, the taskID property is used, or "" when that is missing too.
            if (item.key == null)
            {
                item.key = item.get("taskID");
            }
            item.properties.put("taskID", item.key);
            item.properties.put("downLoadType", String.valueOf(type));
            // An existing status is kept, so re-adding a done or paused task leaves it as it is.
            if (item.get("status").length() == 0)
            {
                item.properties.put("status", STATUS_WAITING);
            }
            // The file path always follows the key, for example files/download/abc for key "abc".
            item.properties.put("localPath", new File(dir(), item.key).getPath());
            tasks.put(item.key, item);
        }
        save();
    }

    /**
     * Adds a download task as updateItem does; the listener hears "0" when it was added, "-1"
     * when the item has no address to download from (then nothing is added), on the main thread.
     */
    public void addTask(int type, DownloadItem item, final DownloadTaskListener listener)
    {
        // An empty or missing url counts as no address. The listener is called without a null
        // check, so it must be given.
        final boolean added = item.get("url").length() > 0;
        if (added)
        {
            updateItem(type, item);
        }
        final String taskId = item.key == null ? item.get("taskID") : item.key;
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onTaskResult(added ? "0" : "-1", added ? "" : "no url", taskId);
            }
        });
    }

    /** Limits the download speed: rate per second in unit "1" KB (0 no limit). */
    public void setDownloadLimitRate(int rate, String unit)
    {
        // Unit "1" takes rate as KB per second; any other unit multiplies it by 1024, so rate 2
        // gives 2048 KB per second.
        limitKBps = "1".equals(unit) ? rate : rate * 1024;
    }

    /** Starts downloading the waiting tasks of the type, one after another. */
    public void start(int type, final StartCallback callback)
    {
        // A snapshot taken now; tasks added later wait for the next start.
        final List<DownloadItem> waiting = list(type, null, STATUS_WAITING);
        for (final DownloadItem item : waiting)
        {
            worker.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    download(item);
                }
            });
        }
        if (callback != null)
        {
            main.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Posted right after queueing, before any download finishes, with the count of
                    // queued tasks, e.g. "3 started".
                    callback.onError("0", waiting.size() + " started");
                }
            });
        }
    }

    private void download(DownloadItem item)
    {
        synchronized (this)
        {
            // Skips a task that was deleted, replaced by another item with the same key, paused or
            // already run since it was queued.
            if (tasks.get(item.key) != item || !STATUS_WAITING.equals(item.get("status")))
            {
                return;
            }
            item.properties.put("status", STATUS_DOWNLOADING);
        }
        try
        {
            HttpURLConnection conn = (HttpURLConnection) new URL(item.get("url")).openConnection();
            InputStream in = conn.getInputStream();
            // Opening the file truncates it, so a resumed task downloads again from its first byte
            // and downloadedSize restarts at 0.
            OutputStream out = new FileOutputStream(item.get("localPath"));
            long done = 0;
            long start = System.currentTimeMillis();
            byte[] buf = new byte[8192];
            int n;
            try
            {
                // Stops at end of stream or once the status has become "paused"; the partial file
                // then stays on disk.
                while ((n = in.read(buf)) > 0 && !"paused".equals(item.get("status")))
                {
                    out.write(buf, 0, n);
                    done += n;
                    item.properties.put("downloadedSize", String.valueOf(done));
                    if (limitKBps > 0)
                    {
                        // The time the bytes so far should take at the limit minus the time
                        // actually spent. At 100 KB/s with 204800 bytes done after 1500 ms, that
                        // is 2000 - 1500, so it sleeps 500 ms.
                        long due = done * 1000 / (limitKBps * 1024L) - (System.currentTimeMillis() - start);
                        if (due > 0)
                        {
                            Thread.sleep(due);
                        }
                    }
                }
            }
            finally
            {
                in.close();
                out.close();
                conn.disconnect();
            }
            // A paused task keeps "paused" and gets no fileSize.
            if (!"paused".equals(item.get("status")))
            {
                item.properties.put("fileSize", String.valueOf(done));
                item.properties.put("status", STATUS_DONE);
            }
        }
        catch (IOException | InterruptedException | RuntimeException e)
        {
            Logger.error(TAG, "download of " + item.key + " failed: " + e.getMessage());
            // Any failure, including an interrupt during the rate-limit sleep, marks the task
            // failed; resumeTask lets it wait again.
            item.properties.put("status", STATUS_FAILED);
        }
        save();
    }

    /** Pauses a task (a running download stops at its next block). */
    public void pauseTask(DownloadItem item, final TaskOperListener listener)
    {
        taskOper(item, "paused", listener);
    }

    /** Lets a paused or failed task download again (call start to run it). */
    public void resumeTask(DownloadItem item, final TaskOperListener listener)
    {
        taskOper(item, STATUS_WAITING, listener);
    }

    private void taskOper(DownloadItem item, String status, final TaskOperListener listener)
    {
        DownloadItem known;
        synchronized (this)
        {
            // The task is found by key in the table, so the passed item only supplies the key.
            known = tasks.get(item.key);
            // A done task keeps its status, yet the listener still hears "0".
            if (known != null && !STATUS_DONE.equals(known.get("status")))
            {
                known.properties.put("status", status);
            }
        }
        save();
        // "-1" only when no task has that key; save runs even then.
        final String code = known == null ? "-1" : "0";
        final String taskId = item.key;
        if (listener != null)
        {
            main.post(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onTaskOperReturn(code, "0".equals(code) ? "" : "no such task", taskId);
                }
            });
        }
    }

    /** The tasks of the type (all states). */
    public void queryTasks(String status, int type, final DownloadCallback callback)
    {
        // Every state of the type is listed, with error code 0 and an empty message.
        deliver(list(type, null, null), callback);
    }

    /** The tasks of one series. */
    public void querySeriesTasks(String status, int type, String seriesId, final DownloadCallback callback)
    {
        deliver(list(type, seriesId, null), callback);
    }

    private void deliver(final ArrayList<DownloadItem> items, final DownloadCallback callback)
    {
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onDownloadStatus("0", 0, "", items);
            }
        });
    }

    /** The finished downloads of the type (of one series when headId is given). */
    public void getDownloadedList(String status, int type, String headId, final DownloadListCallback callback)
    {
        // Only done tasks; an empty headId lists those of every series.
        final ArrayList<DownloadItem> items = list(type, headId, STATUS_DONE);
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onOrderListReturn("0", 0, "", items);
            }
        });
    }

    /** The local file to play (file://...), or "" while it is not downloaded. */
    public String getPlayUrl(int type, DownloadItem item)
    {
        DownloadItem known;
        synchronized (this)
        {
            // The table's entry decides, not the status held by the passed item.
            known = tasks.get(item.key);
        }
        if (known == null || !STATUS_DONE.equals(known.get("status")))
        {
            return "";
        }
        return "file://" + known.get("localPath");
    }

    /** Deletes the tasks and their files. */
    public void deleteTasks(List<DownloadItem> items, int type, final DownloadDeleteCallback callback)
    {
        int deleted = 0;
        synchronized (this)
        {
            for (DownloadItem item : items)
            {
                // Keys not in the table are skipped and not counted, so deleting three items of
                // which one is unknown reports "2".
                DownloadItem known = tasks.remove(item.key);
                if (known != null)
                {
                    new File(known.get("localPath")).delete();
                    deleted++;
                }
            }
        }
        save();
        final String count = String.valueOf(deleted);
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onRequestError("0", "deleted", count);
            }
        });
    }

    /** Total and free space where the downloads are kept. */
    public void getStorageInfo(int type, String path, final StorageInfoListener listener)
    {
        StatFs stat = new StatFs(dir().getPath());
        final HashMap<String, String> info = new HashMap<String, String>();
        // Block count times block size gives bytes; freespace uses the blocks available to the
        // app.
        info.put("totalspace", String.valueOf(stat.getBlockCountLong() * stat.getBlockSizeLong()));
        info.put("freespace", String.valueOf(stat.getAvailableBlocksLong() * stat.getBlockSizeLong()));
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onStorageInfoReturn("0", "", info);
            }
        });
    }

    /**
     * Downloads to a set-top box: the box is told who downloads through it (user, this phone's
     * id, the user's token; the box's SetUser). The callback gets 0 when the box takes them, else
     * the box's code, on the main thread.
     */
    public void setStbDownload(Device device, String userName, String deviceId, String userToken,
            final ResultCallback callback)
    {
        CastClient.getInstance().setUser(device, userName, deviceId, userToken, new CastClient.ResponseListener()
        {
            // The callback is called here directly, on whatever thread CastClient answers on, not
            // posted to the main thread.
            public void onResponse(String retcode, String detail, Map<String, String> params)
            {
                Logger.debug(TAG, "set-top box download: " + retcode + " " + detail);
                int result;
                try
                {
                    result = Integer.parseInt(retcode);
                }
                catch (NumberFormatException e)
                {
                    // A code that is not a number is reported as -1.
                    result = -1;
                }
                callback.onResult(result);
            }
        });
    }

    public void release()
    {
        synchronized (SDKDownloadMgr.class)
        {
            // Clears the singleton only if it is still this object, so releasing an older instance
            // leaves a newer one in place.
            if (instance == this)
            {
                instance = null;
            }
        }
        // Queued tasks that have not begun stay waiting in the file. A download interrupted during
        // its throttling sleep is marked failed.
        worker.shutdownNow();
        Logger.debug(TAG, "released");
    }
}
