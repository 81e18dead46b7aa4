package com.talletia.androidsdk.download.callback;

/**
 * Told how deleting download tasks ended: code ("0" done), message and the number deleted.
 */
public interface DownloadDeleteCallback
{
    void onRequestError(String code, String message, String detail);
}
