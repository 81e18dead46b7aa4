package com.talletia.sdk.publicaccount.info;

public class ZtePaSendReportInfo
{
    private String msgSendTime = "";
    private String oldMsgId = "";
    private int receiptType = 0;
    private String receiverUri = "";

    public String getMsgSendTime()
    {
        return msgSendTime;
    }

    public String getOldMsgId()
    {
        return oldMsgId;
    }

    public int getReceiptType()
    {
        return receiptType;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }
}
