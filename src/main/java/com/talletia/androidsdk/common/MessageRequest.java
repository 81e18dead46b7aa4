package com.talletia.androidsdk.common;

/**
 * What a message answers: its message code (1000/1300 heartbeat, 1200 logout...).
 */
public class MessageRequest
{
    private final int msgCode;

    public MessageRequest(int msgCode)
    {
        this.msgCode = msgCode;
    }

    public int getMsgCode()
    {
        return msgCode;
    }

    public int getCode()
    {
        return msgCode;
    }
}
