package com.talletia.iptvclient.android.baseclient.model;

import java.util.HashMap;

/**
 * The user's locked contents: code to "1" (lock on) or "0"; and the codes marked locked.
 */
public class LockedCodeCache
{
    private static final LockedCodeCache INSTANCE = new LockedCodeCache();

    private HashMap<String, String> lockedMap = new HashMap<String, String>();

    private HashMap<String, String> lockedCodes = new HashMap<String, String>();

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
        return lockedCodes;
    }

    public synchronized void setLockedCodes(HashMap<String, String> codes)
    {
        lockedCodes = codes == null ? new HashMap<String, String>() : codes;
    }
}
