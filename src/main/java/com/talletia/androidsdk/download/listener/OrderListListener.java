package com.talletia.androidsdk.download.listener;

import com.talletia.androidsdk.download.callback.DownloadListCallback;
import com.talletia.androidsdk.download.model.DownloadItem;

import java.util.ArrayList;

/**
 * A list of download tasks: status ("0"), error code, message and the tasks.
 */
public interface OrderListListener extends DownloadListCallback
{
    void onOrderListReturn(String status, int errorCode, String message, ArrayList<DownloadItem> items);
}
