package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallRecvMultMsgInfo
{
    private String contactId = "";
    private String file = "";
    private String messageId = "";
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

    public String getFile()
    {
        return file;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public int getMessageType()
    {
        return messageType;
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

    public int getTimeLen()
    {
        return timeLen;
    }

    public int getType()
    {
        return type;
    }
}
