package com.talletia.androidsdk.common.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids unique in this process (for request sessions).
 */
public class IdGenerator
{
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    public static String generateId()
    {
        return String.valueOf(NEXT.incrementAndGet());
    }
}
