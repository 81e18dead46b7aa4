package com.talletia.androidsdk.download.callback;

import com.talletia.androidsdk.download.model.DownloadItem;

import java.util.ArrayList;

/**
 * The downloaded tasks: status ("0"), error code, message and the tasks.
 */
public interface DownloadListCallback
{
    void onOrderListReturn(String status, int errorCode, String message, ArrayList<DownloadItem> items);
}
