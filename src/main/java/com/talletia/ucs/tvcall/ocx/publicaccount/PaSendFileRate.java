/*
 * Reports transfer progress for one messageId as finishSize and tranRate ints. Both are
 * getter-only and start at 0.
 */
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

    public String getMessageId()
    {
        return messageId;
    }

    public int getTranRate()
    {
        return tranRate;
    }
}
