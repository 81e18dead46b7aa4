package com.talletia.sdk.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings of the running SDK (user name, password, server addresses, ...) kept in memory by key.
 */
public final class CacheUtil
{
    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<String, String>();

    private CacheUtil()
    {
    }

    /**
     * The value stored under the key, "" when none is.
     */
    public static String get(String key)
    {
        String value = VALUES.get(key);
        return value == null ? "" : value;
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, String value)
    {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }
}
