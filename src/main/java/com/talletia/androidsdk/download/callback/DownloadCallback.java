package com.talletia.androidsdk.download.callback;

import com.talletia.androidsdk.download.model.DownloadItem;

import java.util.ArrayList;

/**
 * The download tasks of a query: status ("0"), error code, message and the tasks.
 */
public interface DownloadCallback
{
    void onDownloadStatus(String status, int errorCode, String errorMsg, ArrayList<DownloadItem> items);
}
