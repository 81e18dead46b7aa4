package com.talletia.androidsdk.download.listener;

/**
 * A download operation's result: 0 for success (a ResultCallback, so setStbDownload takes it).
 */
public interface ResultListener extends com.talletia.androidsdk.download.callback.ResultCallback
{
    void onResult(int result);
}
