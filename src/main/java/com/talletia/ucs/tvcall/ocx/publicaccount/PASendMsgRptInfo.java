/*
 * Carries one message report: the messageId, an oldMsgId, the send time, a receiptType code and
 * the receiver URI.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PASendMsgRptInfo
{
    private String messageId = "";
    private String msgSendTime = "";
    /**
     * Only messageId has a getter. msgSendTime, oldMsgId, receiptType and receiverUri can be
     * written but cannot be read back through this class.
     */
    private String oldMsgId = "";
    private int receiptType = 0;
    private String receiverUri = "";

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMsgSendTime(String msgSendTime)
    {
        this.msgSendTime = msgSendTime;
    }

    public void setOldMsgId(String oldMsgId)
    {
        this.oldMsgId = oldMsgId;
    }

    public void setReceiptType(int receiptType)
    {
        this.receiptType = receiptType;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }
}
