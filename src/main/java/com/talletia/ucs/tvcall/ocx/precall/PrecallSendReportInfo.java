/*
 * Holder for an outgoing report: the contact and message ids have getters and setters, while the
 * old message id, receipt type and type have setters only, so those three cannot be read back
 * through this class.
 */
package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallSendReportInfo
{
    private String contactId = "";
    private String messageId = "";
    private String oldMsgId = "";
    private int receiptType = 0;
    private int type = 0;

    public String getContactId()
    {
        return contactId;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setOldMsgId(String oldMsgId)
    {
        this.oldMsgId = oldMsgId;
    }

    public void setReceiptType(int receiptType)
    {
        this.receiptType = receiptType;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
