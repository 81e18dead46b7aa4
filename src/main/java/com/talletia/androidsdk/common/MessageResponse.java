package com.talletia.androidsdk.common;

/**
 * The result a message carries: 0 for success, else an error code and message.
 */
public class MessageResponse
{
    private final int resultCode;

    private final String errorMsg;

    public MessageResponse(int resultCode, String errorMsg)
    {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }
}
