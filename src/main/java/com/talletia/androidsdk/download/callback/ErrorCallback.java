package com.talletia.androidsdk.download.callback;

/**
 * Told when a download operation ends: code ("0" done) and message.
 */
public interface ErrorCallback
{
    void onError(String code, String message);
}
