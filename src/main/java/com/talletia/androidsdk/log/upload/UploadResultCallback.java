package com.talletia.androidsdk.log.upload;

/**
 * Told how a log upload ended: the result code and its detail.
 */
public interface UploadResultCallback
{
    void onResult(String result, String detail);
}
