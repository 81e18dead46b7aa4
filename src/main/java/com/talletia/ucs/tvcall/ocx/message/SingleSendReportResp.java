/*
 * Mutable bean carrying one message identifier, empty until setMessageId is called.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendReportResp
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
