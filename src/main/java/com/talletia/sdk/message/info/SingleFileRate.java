/*
 * Mutable holder for one file transfer's progress: a transfer id and a message id, plus two int
 * counts for finished size and transfer rate, each with a plain getter and setter; strings start
 * empty and ints at zero, so an instance that was never set returns empty strings rather than
 * null.
 */
package com.talletia.sdk.message.info;

public class SingleFileRate
{
    private String filetranId = "";
    private int finishSize = 0;
    private String messageId = "";
    private int tranRate = 0;

    public String getFiletranId()
    {
        return filetranId;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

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
