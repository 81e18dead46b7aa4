/*
 * Holds the strings 0, 1 and 2 as shared public static fields.
 */
package com.talletia.iptvclient.android.baseclient.constants;

/**
 * 值常量
 *
 */

public class ValueConstants {
    public static String valueZero = "0";
    public static String valueOne = "1";
    public static String valueTwo = "2";
}
