package com.talletia.androidsdk.download.model;

import java.util.HashMap;

/**
 * One download task: its key (the task id) and its properties (taskID, videoName, contentCode,
 * columnCode, downLoadType "1" VOD / "2" series, headID, url, localPath, status, fileSize,
 * downloadedSize, expiredDate, isDrm, taskDefinition).
 */
public class DownloadItem
{
    public String key;

    public HashMap<String, String> properties = new HashMap<String, String>();

    public DownloadItem(String key)
    {
        this.key = key;
        properties.put("taskID", key);
    }

    public String get(String name)
    {
        String value = properties.get(name);
        return value == null ? "" : value;
    }
}
