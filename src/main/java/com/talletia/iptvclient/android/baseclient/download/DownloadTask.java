/*
 * Wraps one SDK DownloadItem and reads its string properties by key. Names, codes and poster URLs
 * are returned as stored. The DRM flag, the expiry date, the sizes and the state are converted
 * into the forms the screens use: a "true"/"false" flag, a Date with a fallback, int sizes with a
 * cap, and STATUS_* codes.
 */
package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.model.DownloadItem;

/**
 * A download as the screens show it, over the SDK's task (DownloadItem): names, poster, sizes,
 * state (STATUS_*), series (head) and availability.
 */
public class DownloadTask
{
    public static final int STATUS_WAITING = 0;

    public static final int STATUS_DOWNLOADING = 1;

    public static final int STATUS_DONE = 2;

    public static final int STATUS_FAILED = 3;

    public static final int STATUS_PAUSED = 4;

    /**
     * Package-visible so that DownloadTaskMgr can hand this item back to the SDK to resume, pause,
     * delete or update it.
     */
    final DownloadItem item;

    public DownloadTask(DownloadItem item)
    {
        this.item = item;
    }

    public String getTaskId() { return item.get("taskID"); }
    public String getId() { return getTaskId(); }
    public String getResId() { return item.get("contentCode"); }
    public String getContentId() { return item.get("contentCode"); }
    public String getTag() { return item.get("columnCode"); }
    public String getName() { return item.get("videoName"); }
    public String getProgramName() { return getName(); }
    public String getTitle() { return getName(); }
    public String getFileName() { return getName(); }
    public String getHeadId() { return item.get("headID"); }
    public String getHeadName() { return item.get("headName"); }
    public String getSeriesName() { return getHeadName(); }
    public String getIconUrl() { return item.get("posterUrl"); }
    public String getPosterUrl() { return getIconUrl(); }
    /**
     * Either "1" or "true" in isDrm counts as protected; anything else, including a missing value,
     * gives "false".
     */
    public String getDrmFlag() { return "1".equals(item.get("isDrm")) || "true".equals(item.get("isDrm")) ? "true" : "false"; }
    /** Until when the download may be played (expiredDate, yyyy.MM.dd HH:mm:ss); 1901-01-01 when unknown. */
    public java.util.Date getAvailableUntil()
    {
        java.util.Date until = com.talletia.androidsdk.common.util.DateFormatUtil.parseDate(
                item.get("expiredDate"), "yyyy.MM.dd HH:mm:ss", 0);
        // If parsing gives null, the date falls back to 1901, so DownloadTaskMgr.isExpired treats
        // the download as expired.
        return until != null ? until : new java.util.GregorianCalendar(1901, 0, 1).getTime();
    }
    public java.util.Date getExpireDate() { return getAvailableUntil(); }
    public String getFileType() { return item.get("downLoadType"); }
    public String getEpisodeCount() { return item.get("episodeCount"); }

    private int number(String name)
    {
        try
        {
            // A value above int range is capped, so "3000000000" gives 2147483647; a missing or
            // non-numeric value throws and gives 0.
            return (int) Math.min(Integer.MAX_VALUE, Long.parseLong(item.get(name)));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public int getSize() { return number("fileSize"); }
    public String getFileSize() { return item.get("fileSize"); }
    public int getDownloadedSize() { return number("downloadedSize"); }

    public int getStatus()
    {
        String status = item.get("status");
        if ("downloading".equals(status)) return STATUS_DOWNLOADING;
        if ("done".equals(status)) return STATUS_DONE;
        if ("failed".equals(status)) return STATUS_FAILED;
        if ("paused".equals(status)) return STATUS_PAUSED;
        // Any other status word, including a missing one, counts as waiting.
        return STATUS_WAITING;
    }
}
