package com.talletia.androidsdk.download.callback;

/**
 * Told when the downloads have been started (code "0") or could not be.
 */
public interface StartCallback extends ErrorCallback
{
}
