package com.talletia.androidsdk.download.callback;

/**
 * A download operation's result: 0 for success.
 */
public interface ResultCallback
{
    void onResult(int result);
}
