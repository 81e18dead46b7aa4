package com.talletia.iptvclient.android.baseclient.download;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's downloads over the SDK's download manager: the lists the download screens show
 * (state 0 not finished, 1 finished), starting and pausing, play paths of finished downloads,
 * expiry and the DRM state of protected downloads (their licence can only come from the DRM
 * agent, so without it a protected download does not play). Listeners hear when the lists change.
 */
public class DownloadTaskMgr
{
    /** Told that the download lists changed (type) with a message. */
    public interface UINotifyListener
    {
        void onUINotify(int type, String msg);
    }

    /** A screen showing a download list. */
    public interface DownloadTaskListener
    {
        void refreshList();
    }

    public static final int NOTIFY_LIST_CHANGED = 0;

    public static final int NOTIFY_DRM = 3;

    private static DownloadTaskMgr instance;

    /** 1 once started. */
    int status = 0;

    private int networkType = 3;

    private final ArrayList<DownloadTask> tasks = new ArrayList<DownloadTask>();

    private final ArrayList<UINotifyListener> uiListeners = new ArrayList<UINotifyListener>();

    private DownloadTaskListener taskListener;

    private NetworkChangeReceiver receiver;

    public static synchronized DownloadTaskMgr getInstance()
    {
        if (instance == null)
        {
            instance = new DownloadTaskMgr();
        }
        return instance;
    }

    /** Watches the network and starts the waiting downloads. */
    public void start()
    {
        Context context = AppContext.getContext();
        if (receiver == null && context != null)
        {
            receiver = new NetworkChangeReceiver(this);
            context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        status = 1;
        SDKDownloadMgr.getInstance().start(1, null);
        SDKDownloadMgr.getInstance().start(2, null);
        refreshTaskList();
    }

    void setNetworkType(int type)
    {
        networkType = type;
    }

    /** 1 no network, 2 mobile, 3 Wi-Fi. */
    int getNetworkType()
    {
        return networkType;
    }

    void onNetworkChanged()
    {
        ArrayList<DownloadItem> running = new ArrayList<DownloadItem>();
        for (DownloadTask task : getTasks(0))
        {
            running.add(task.item);
        }
        DownloadUtil.applyNetwork(networkType, running);
        refreshTaskList();
    }

    public void addListener(UINotifyListener listener)
    {
        if (!uiListeners.contains(listener))
        {
            uiListeners.add(listener);
        }
    }

    public void registerListener(DownloadTaskListener listener)
    {
        taskListener = listener;
    }

    public void unregisterListener()
    {
        taskListener = null;
    }

    private void notifyChanged(int type, String msg)
    {
        for (UINotifyListener l : new ArrayList<UINotifyListener>(uiListeners))
        {
            l.onUINotify(type, msg);
        }
        if (taskListener != null)
        {
            taskListener.refreshList();
        }
    }

    /** Reads the SDK's tasks again; listeners are told when they arrive. */
    public void refreshTaskList()
    {
        final ArrayList<DownloadTask> fresh = new ArrayList<DownloadTask>();
        final int[] pending = {2};
        DownloadCallback collect = new DownloadCallback()
        {
            @Override
            public void onDownloadStatus(String status, int errorCode, String errorMsg, ArrayList<DownloadItem> items)
            {
                for (DownloadItem item : items)
                {
                    fresh.add(new DownloadTask(item));
                }
                if (--pending[0] == 0)
                {
                    synchronized (tasks)
                    {
                        tasks.clear();
                        tasks.addAll(fresh);
                    }
                    notifyChanged(NOTIFY_LIST_CHANGED, "");
                }
            }
        };
        SDKDownloadMgr.getInstance().queryTasks("0", 1, collect);
        SDKDownloadMgr.getInstance().queryTasks("0", 2, collect);
    }

    public void refreshDownloadedTasks()
    {
        refreshTaskList();
    }

    /** state 0: not finished, 1: finished. */
    public ArrayList<DownloadTask> getTasks(int state)
    {
        ArrayList<DownloadTask> result = new ArrayList<DownloadTask>();
        synchronized (tasks)
        {
            for (DownloadTask task : tasks)
            {
                if ((task.getStatus() == DownloadTask.STATUS_DONE) == (state == 1))
                {
                    result.add(task);
                }
            }
        }
        return result;
    }

    public ArrayList<DownloadTask> getTasks(int state, String programCode)
    {
        ArrayList<DownloadTask> result = new ArrayList<DownloadTask>();
        for (DownloadTask task : getTasks(state))
        {
            if (programCode != null && programCode.equals(task.getContentId()))
            {
                result.add(task);
            }
        }
        return result;
    }

    public ArrayList<DownloadTask> getTaskList(int state)
    {
        return getTasks(state);
    }

    public ArrayList<DownloadTask> getTasksByHead(int state, String headId)
    {
        ArrayList<DownloadTask> result = new ArrayList<DownloadTask>();
        for (DownloadTask task : getTasks(state))
        {
            if (headId != null && headId.equals(task.getHeadId()))
            {
                result.add(task);
            }
        }
        return result;
    }

    /** The download of the programme, or null. */
    public DownloadTask getTask(String programCode)
    {
        synchronized (tasks)
        {
            for (DownloadTask task : tasks)
            {
                if (programCode != null && programCode.equals(task.getContentId()))
                {
                    return task;
                }
            }
        }
        return null;
    }

    public boolean isDownloaded(String programCode)
    {
        DownloadTask task = getTask(programCode);
        return task != null && task.getStatus() == DownloadTask.STATUS_DONE;
    }

    /**
     * Starts or resumes the download: 0; -93 when the chosen storage (phone or SD card) is not
     * there, -91 when there is no network.
     */
    public int start(DownloadTask task)
    {
        Context context = AppContext.getContext();
        if (context != null)
        {
            java.io.File dir = DownloadSettings.getInstance().getStoragePath() == 1
                    ? context.getExternalFilesDir(null) : context.getFilesDir();
            if (dir == null || !dir.exists())
            {
                return -93;
            }
            android.net.ConnectivityManager cm =
                    (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null || cm.getActiveNetworkInfo() == null)
            {
                return -91;
            }
        }
        SDKDownloadMgr.getInstance().resumeTask(task.item, null);
        SDKDownloadMgr.getInstance().start(parseType(task), null);
        refreshTaskList();
        return 0;
    }

    public int startDownload(DownloadTask task)
    {
        return start(task);
    }

    public void pause(DownloadTask task)
    {
        SDKDownloadMgr.getInstance().pauseTask(task.item, null);
        refreshTaskList();
    }

    private static int parseType(DownloadTask task)
    {
        return "2".equals(task.getFileType()) ? 2 : 1;
    }

    public void deleteTasks(ArrayList<DownloadTask> selected)
    {
        ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();
        for (DownloadTask task : selected)
        {
            if (task != null)
            {
                items.add(task.item);
            }
        }
        SDKDownloadMgr.getInstance().deleteTasks(items, 1, new DownloadErrorCallback());
        refreshTaskList();
    }

    /** The file of a finished download (file://... when asUrl), else "". */
    public String getPlayUrl(DownloadTask task, boolean asPath)
    {
        String url = SDKDownloadMgr.getInstance().getPlayUrl(parseType(task), task.item);
        return asPath && url.startsWith("file://") ? url.substring(7) : url;
    }

    public String getLocalUrl(DownloadTask task, boolean asPath)
    {
        return getPlayUrl(task, asPath);
    }

    public String getLocalPlayPath(DownloadTask task, boolean asUrl)
    {
        String path = getPlayUrl(task, true);
        return asUrl && path.length() > 0 ? "file://" + path : path;
    }

    /** The download's availability (expiredDate, yyyy.MM.dd HH:mm:ss) has passed. */
    public boolean isExpired(DownloadTask task)
    {
        return task.getAvailableUntil().before(DateFormatUtil.now());
    }

    public void updateOrderEndTime(DownloadTask task, java.util.Date endTime)
    {
        updateOrderEndTime(task, DateFormatUtil.format(endTime, "yyyy.MM.dd HH:mm:ss"));
    }

    public void updateOrderEndTime(DownloadTask task, String endTime)
    {
        task.item.properties.put("expiredDate", endTime);
        SDKDownloadMgr.getInstance().updateItem(parseType(task), task.item);
    }

    /**
     * 0 the download can be played; -1 its file is gone; 1 it is protected and needs a licence
     * from the DRM agent.
     */
    public int checkDrm(DownloadTask task)
    {
        String path = getPlayUrl(task, true);
        if (path.length() == 0 || !new File(path).exists())
        {
            return -1;
        }
        return "true".equals(task.getDrmFlag()) ? 1 : 0;
    }

    /** Asks for a new licence of a protected download; the DRM agent is not in this build, so none comes. */
    public void updateDrm(DownloadTask task)
    {
        Logger.warn("DownloadTaskMgr", "no DRM agent to renew the licence of " + task.getTaskId());
        notifyChanged(NOTIFY_DRM, "drm licence not renewed");
    }

    /** 1 when licences cannot be synchronised now (no network), else 0. */
    public int getSyncStatus()
    {
        return checkConnection();
    }

    /** 1 when there is no network, else 0. */
    public int checkConnection()
    {
        return NetworkStateReceiver.isConnected() ? 0 : 1;
    }

    /** The screen that played downloads is going away: stop watching the network. */
    public void destroyProxy(Activity activity)
    {
        if (receiver != null)
        {
            activity.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
