/*
 * Mutable holder for one send report: four fields with getters and setters and no logic.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaSendReportInfo
{
    /**
     * The send time, old message id and receiver uri are kept as strings exactly as set, starting
     * empty; nothing parses or validates them.
     */
    private String msgSendTime = "";
    private String oldMsgId = "";
    private int receiptType = 0;
    private String receiverUri = "";

    public String getMsgSendTime()
    {
        return msgSendTime;
    }

    public void setMsgSendTime(String msgSendTime)
    {
        this.msgSendTime = msgSendTime;
    }

    public String getOldMsgId()
    {
        return oldMsgId;
    }

    public void setOldMsgId(String oldMsgId)
    {
        this.oldMsgId = oldMsgId;
    }

    public int getReceiptType()
    {
        return receiptType;
    }

    public void setReceiptType(int receiptType)
    {
        this.receiptType = receiptType;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }
}
