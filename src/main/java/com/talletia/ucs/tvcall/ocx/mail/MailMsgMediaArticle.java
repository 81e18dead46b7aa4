package com.talletia.ucs.tvcall.ocx.mail;

public class MailMsgMediaArticle
{
    private Object attachedCount;
    private int forwardable = 0;
    private Object from;
    private Object fromAddress;
    private Object fromNumber;
    private MailAttachmentInfo[] mailAttachmentInfo;
    private Object mailCount;
    private Object mailURL;
    private Object mid;
    private Object msgid;
    private int needRpt = 0;
    private Object sendTime;
    private Object summary;
    private Object time;
    private Object title;
    private Object toAddress;
    private Object version;

    public Object getAttachedCount()
    {
        return attachedCount;
    }

    public int getForwardable()
    {
        return forwardable;
    }

    public Object getFrom()
    {
        return from;
    }

    public Object getFromAddress()
    {
        return fromAddress;
    }

    public Object getFromNumber()
    {
        return fromNumber;
    }

    public MailAttachmentInfo[] getMailAttachmentInfo()
    {
        return mailAttachmentInfo;
    }

    public Object getMailCount()
    {
        return mailCount;
    }

    public Object getMailURL()
    {
        return mailURL;
    }

    public Object getMid()
    {
        return mid;
    }

    public Object getMsgid()
    {
        return msgid;
    }

    public int getNeedRpt()
    {
        return needRpt;
    }

    public Object getSendTime()
    {
        return sendTime;
    }

    public Object getSummary()
    {
        return summary;
    }

    public Object getTime()
    {
        return time;
    }

    public Object getTitle()
    {
        return title;
    }

    public Object getToAddress()
    {
        return toAddress;
    }

    public Object getVersion()
    {
        return version;
    }
}
