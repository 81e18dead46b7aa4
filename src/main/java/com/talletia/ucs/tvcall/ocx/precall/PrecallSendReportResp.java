/*
 * Holds a single message id string, which stays empty until setMessageId is called.
 */
package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallSendReportResp
{
    private String messageId = "";

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
}
