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

    public void setAttachedCount(Object attachedCount)
    {
        this.attachedCount = attachedCount;
    }

    public int getForwardable()
    {
        return forwardable;
    }

    public void setForwardable(int forwardable)
    {
        this.forwardable = forwardable;
    }

    public Object getFrom()
    {
        return from;
    }

    public void setFrom(Object from)
    {
        this.from = from;
    }

    public Object getFromAddress()
    {
        return fromAddress;
    }

    public void setFromAddress(Object fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    public Object getFromNumber()
    {
        return fromNumber;
    }

    public void setFromNumber(Object fromNumber)
    {
        this.fromNumber = fromNumber;
    }

    public MailAttachmentInfo[] getMailAttachmentInfo()
    {
        return mailAttachmentInfo;
    }

    public void setMailAttachmentInfo(MailAttachmentInfo[] mailAttachmentInfo)
    {
        this.mailAttachmentInfo = mailAttachmentInfo;
    }

    public Object getMailCount()
    {
        return mailCount;
    }

    public void setMailCount(Object mailCount)
    {
        this.mailCount = mailCount;
    }

    public Object getMailURL()
    {
        return mailURL;
    }

    public void setMailURL(Object mailURL)
    {
        this.mailURL = mailURL;
    }

    public Object getMid()
    {
        return mid;
    }

    public void setMid(Object mid)
    {
        this.mid = mid;
    }

    public Object getMsgid()
    {
        return msgid;
    }

    public void setMsgid(Object msgid)
    {
        this.msgid = msgid;
    }

    public int getNeedRpt()
    {
        return needRpt;
    }

    public void setNeedRpt(int needRpt)
    {
        this.needRpt = needRpt;
    }

    public Object getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(Object sendTime)
    {
        this.sendTime = sendTime;
    }

    public Object getSummary()
    {
        return summary;
    }

    public void setSummary(Object summary)
    {
        this.summary = summary;
    }

    public Object getTime()
    {
        return time;
    }

    public void setTime(Object time)
    {
        this.time = time;
    }

    public Object getTitle()
    {
        return title;
    }

    public void setTitle(Object title)
    {
        this.title = title;
    }

    public Object getToAddress()
    {
        return toAddress;
    }

    public void setToAddress(Object toAddress)
    {
        this.toAddress = toAddress;
    }

    public Object getVersion()
    {
        return version;
    }

    public void setVersion(Object version)
    {
        this.version = version;
    }
}
