package com.talletia.androidsdk.download.listener;

/**
 * Told how adding a download task ended: code ("0" added), message and the server's answer.
 */
public interface DownloadTaskListener
{
    void onTaskResult(String code, String message, String response);
}
