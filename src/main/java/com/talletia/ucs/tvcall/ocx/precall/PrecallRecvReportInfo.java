/*
 * Read-only holder of a contact id, message id, old message id, receipt type and type; having only
 * getters, each field keeps its initial empty string or 0 within this class.
 */
package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallRecvReportInfo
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

    public String getMessageId()
    {
        return messageId;
    }

    public String getOldMsgId()
    {
        return oldMsgId;
    }

    public int getReceiptType()
    {
        return receiptType;
    }

    public int getType()
    {
        return type;
    }
}
