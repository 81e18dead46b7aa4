package com.talletia.iptvclient.android.baseclient.model;

import java.util.HashMap;

/**
 * The user's locked contents, one list: code to "1" (title hidden) or "0". The login's read and
 * the lock page's read keep it under their own names (lockedMap, lockedCodes).
 */
public class LockedCodeCache
{
    private static final LockedCodeCache INSTANCE = new LockedCodeCache();

    private HashMap<String, String> lockedMap = new HashMap<String, String>();

    public static LockedCodeCache getInstance()
    {
        return INSTANCE;
    }

    public synchronized HashMap<String, String> getLockedMap()
    {
        return lockedMap;
    }

    public synchronized void setLockedMap(HashMap<String, String> map)
    {
        lockedMap = map == null ? new HashMap<String, String>() : map;
    }

    public synchronized HashMap<String, String> getLockedCodes()
    {
        return getLockedMap();
    }

    public synchronized void setLockedCodes(HashMap<String, String> codes)
    {
        setLockedMap(codes);
    }
}
