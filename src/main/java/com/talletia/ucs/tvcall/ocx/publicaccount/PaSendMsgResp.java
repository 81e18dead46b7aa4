package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaSendMsgResp
{
    private String messageId = "";

    public String getMessageId()
    {
        return messageId;
    }
}
