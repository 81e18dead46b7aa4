/*
 * Holder for a message that refers to a file, with contact and message ids, a subject, and integer
 * message type, priority, receipt, time length and type fields. Priority, receipt and timeLen
 * expose only getters, so within this class they read as their initial 0. The other fields are set
 * and read through plain accessors with no checks.
 */
package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallRecvMultMsgInfo
{
    private String contactId = "";
    private String file = "";
    private String messageId = "";
    /**
     * Separate from type below; both default to 0, and each has its own accessor pair.
     */
    private int messageType = 0;
    private int priority = 0;
    private int receipt = 0;
    private String subject = "";
    private int timeLen = 0;
    private int type = 0;

    public String getContactId()
    {
        return contactId;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public String getFile()
    {
        return file;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public int getPriority()
    {
        return priority;
    }

    public int getReceipt()
    {
        return receipt;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public int getTimeLen()
    {
        return timeLen;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
