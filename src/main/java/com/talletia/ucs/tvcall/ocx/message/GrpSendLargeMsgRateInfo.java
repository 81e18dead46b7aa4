package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendLargeMsgRateInfo
{
    private String filetranId = "";
    private Object finishSize;
    private String messageId = "";
    private Object tranRate;

    public String getFiletranId()
    {
        return filetranId;
    }

    public Object getFinishSize()
    {
        return finishSize;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public Object getTranRate()
    {
        return tranRate;
    }
}
