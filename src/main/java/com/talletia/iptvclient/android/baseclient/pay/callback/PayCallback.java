package com.talletia.iptvclient.android.baseclient.pay.callback;

/**
 * The result of paying or authorising: the server's code (0 paid/allowed) and message.
 * Implement onPayResult or onResult.
 */
public interface PayCallback
{
    default void onPayResult(int returnCode, String returnMsg)
    {
        onResult(returnCode, returnMsg);
    }

    default void onResult(int returnCode, String returnMsg)
    {
    }
}
