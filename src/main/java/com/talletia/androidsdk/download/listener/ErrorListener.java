package com.talletia.androidsdk.download.listener;

import com.talletia.androidsdk.download.callback.DownloadDeleteCallback;

/**
 * A download operation's outcome: code ("0" done), message and detail. Implement onRequestError
 * or onError.
 */
public interface ErrorListener extends DownloadDeleteCallback
{
    default void onRequestError(String code, String message, String detail)
    {
        onError(code, message);
    }

    default void onError(String code, String message)
    {
    }
}
