package com.talletia.androidsdk.download.listener;

import java.util.HashMap;

/**
 * Storage of the downloads: code ("0"), message and totalspace / freespace (bytes, as text).
 */
public interface StorageInfoListener
{
    void onStorageInfoReturn(String code, String message, HashMap<String, String> info);
}
