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

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public Object getFinishSize()
    {
        return finishSize;
    }

    public void setFinishSize(Object finishSize)
    {
        this.finishSize = finishSize;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public Object getTranRate()
    {
        return tranRate;
    }

    public void setTranRate(Object tranRate)
    {
        this.tranRate = tranRate;
    }
}
