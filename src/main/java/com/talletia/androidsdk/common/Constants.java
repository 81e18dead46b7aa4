/*
 * Holds two shared, non-final static strings for the platform type and name.
 */
package com.talletia.androidsdk.common;

/**
 * 常用常量类
 */
public final class Constants
{
    public static String platformType = "8";
    
    public static String platformName = "aphone";
}
