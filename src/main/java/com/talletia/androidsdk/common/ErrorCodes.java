/*
 * Arithmetic and checks on integer error codes: add and computeCode build codes by summing, and
 * the is... tests classify a code as a network timeout, a basic network error, a general error or
 * any of these. Every comparison goes through isCodeEqual, which logs at debug level, as the
 * checkers also do.
 */
package com.talletia.androidsdk.common;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;

public class ErrorCodes
{

    public static int add(int iBaseErrorCode, int iErrorCode)
    {
        return iBaseErrorCode + iErrorCode;
    }

    public static int computeCode(int nBaseErrorCode, int nErrorModuleType, int nErrorCode)
    {
        // Module type counts in thousands: module 3, base 100 and code 5 give 3*1000+100+5 = 3105.
        return nErrorModuleType * 1000 + nBaseErrorCode + nErrorCode;
    }

    public static boolean isNetworkTimeoutError(final int iErrorCode)
    {
        boolean bisNetWorkErrorCode = false;
        // timeout codes of the network layer
        if (isCodeEqual(110008, iErrorCode)
            || isCodeEqual(113010, iErrorCode) || isCodeEqual(116013, iErrorCode))
        {
            bisNetWorkErrorCode = true;
        }
        Logger.debug("ErrCode", "bisNetWorkErrorCode=" + bisNetWorkErrorCode);
        return bisNetWorkErrorCode;
    }

    public static boolean isGeneralError(int iErrorCode)
    {
        // add(0, 99) is simply 99.
        return isCodeEqual(add(0, 99), iErrorCode);

    }

    public static boolean isBasicNetworkError(final int iErrorCode)
    {
        boolean bisNetWorkErrorCode = false;
        Logger.debug("ErrCode", "iErrorCode=" + iErrorCode);
        if (isCodeEqual(add(0, 10), iErrorCode))
        {
            bisNetWorkErrorCode = true;
        }
        Logger.debug("ErrCode", "bisNetWorkErrorCode=" + bisNetWorkErrorCode);
        return bisNetWorkErrorCode;

    }

    public static boolean isAnyNetworkError(int iErrorCode)
    {
        Logger.debug("ErrCode", "iErrorCode=" + iErrorCode);
        boolean bisNetWorkErrorCode = false;
        // Short-circuits in this order, so once one check matches, the later checks and their
        // logging are skipped.
        if (isBasicNetworkError(iErrorCode) || isNetworkTimeoutError(iErrorCode) || isGeneralError(iErrorCode))
        {
            bisNetWorkErrorCode = true;
        }
        Logger.debug("ErrCode", "bisNetWorkErrorCode=" + bisNetWorkErrorCode);
        return bisNetWorkErrorCode;

    }

    public static boolean isCodeEqual(int iErrorCode1, int iErrorCode2)
    {
        Logger.debug("ErrCode", "iErrorCode1=" + iErrorCode1 + ", iErrorCode2=" + iErrorCode2);
        // Compares decimal strings, which matches plain int equality: 10 and 10 both become "10",
        // while -10 and 10 differ.
        return TextUtils.equals(String.valueOf(iErrorCode1), String.valueOf(iErrorCode2));
    }
}
