package com.talletia.androidsdk.download.listener;

/**
 * A download operation's result: 0 for success.
 */
public interface ResultListener
{
    void onResult(int result);
}
