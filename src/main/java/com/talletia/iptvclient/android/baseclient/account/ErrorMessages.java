package com.talletia.iptvclient.android.baseclient.account;

/**
 * An error shown to the user: the message followed by its code, e.g. "Login failed (70116206)".
 */
public class ErrorMessages
{
    public static String format(String message, int code)
    {
        return (message == null ? "" : message) + " (" + code + ")";
    }

    public static String getMessage(String message, int code)
    {
        return format(message, code);
    }
}
