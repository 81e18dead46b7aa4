package com.talletia.androidsdk.common.util;

/**
 * String helpers of the SDK.
 */
public class StringUtils
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    /** The string, or "" for null. */
    public static String valueOf(String s)
    {
        return s == null ? "" : s;
    }

    public static boolean isEqual(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b)
    {
        return isEqual(a, b);
    }

    /** The index-th (from 0) part of s split at separator, or "" when there is none. */
    public static String getSplitValue(String s, String separator, int index)
    {
        if (isEmpty(s) || isEmpty(separator) || index < 0)
        {
            return "";
        }
        String[] parts = s.split(java.util.regex.Pattern.quote(separator), -1);
        return index < parts.length ? parts[index] : "";
    }

    public static String getPart(String s, String separator, int index)
    {
        return getSplitValue(s, separator, index);
    }
}
