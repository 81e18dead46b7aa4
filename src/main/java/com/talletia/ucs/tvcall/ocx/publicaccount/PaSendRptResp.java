/*
 * Returns the messageId that a report response refers to, starting as an empty string.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaSendRptResp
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
