package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaSendFileRate
{
    private int finishSize = 0;
    private String messageId = "";
    private int tranRate = 0;

    public int getFinishSize()
    {
        return finishSize;
    }

    public void setFinishSize(int finishSize)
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

    public int getTranRate()
    {
        return tranRate;
    }

    public void setTranRate(int tranRate)
    {
        this.tranRate = tranRate;
    }
}
