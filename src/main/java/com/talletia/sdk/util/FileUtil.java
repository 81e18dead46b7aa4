package com.talletia.sdk.util;

/**
 * File events that FileUtils passes to its listeners.
 */
public final class FileUtil
{
    private FileUtil()
    {
    }

    public interface IEvent
    {
    }
}
