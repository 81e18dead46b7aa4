package com.talletia.sdk.message.info;

public class GrpFileRate
{
    private String filetranId = "";
    private Object finishSize;
    private String messageId = "";
    private Object tranRate;

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public void setFinishSize(Object finishSize)
    {
        this.finishSize = finishSize;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setTranRate(Object tranRate)
    {
        this.tranRate = tranRate;
    }
}
