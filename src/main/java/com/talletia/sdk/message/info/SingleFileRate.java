package com.talletia.sdk.message.info;

public class SingleFileRate
{
    private String filetranId = "";
    private int finishSize = 0;
    private String messageId = "";
    private int tranRate = 0;

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public void setFinishSize(int finishSize)
    {
        this.finishSize = finishSize;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setTranRate(int tranRate)
    {
        this.tranRate = tranRate;
    }
}
