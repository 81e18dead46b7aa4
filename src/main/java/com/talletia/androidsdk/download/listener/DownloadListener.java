package com.talletia.androidsdk.download.listener;

import com.talletia.androidsdk.download.callback.DownloadCallback;

/**
 * The download tasks of a query, under the listener package's name: the same answer as
 * DownloadCallback (status, error code, message, tasks), so it is handed to the same queries.
 */
public interface DownloadListener extends DownloadCallback
{
}
