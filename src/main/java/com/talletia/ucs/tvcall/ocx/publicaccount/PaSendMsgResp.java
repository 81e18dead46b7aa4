/*
 * Returns the messageId of a sent message, which stays empty until set.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaSendMsgResp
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
