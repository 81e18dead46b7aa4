/*
 * Read-only record of a mail item: sender and recipient strings, integer counts and flags, time
 * strings, a summary, title, version and an array of attachment entries. Every field has a getter
 * and none has a setter; strings start empty and integers at zero.
 */
package com.talletia.ucs.tvcall.ocx.mail;

public class MailMsgMediaArticle
{
    private int attachedCount = 0;
    private int forwardable = 0;
    private String from = "";
    private String fromAddress = "";
    private String fromNumber = "";
    /**
     * Unlike the other fields this array has no initialiser, so it is null until populated;
     * callers should check for null before iterating.
     */
    private MailAttachmentInfo[] mailAttachmentInfo;
    private int mailCount = 0;
    private String mailURL = "";
    private String mid = "";
    private String msgid = "";
    private int needRpt = 0;
    private String sendTime = "";
    private String summary = "";
    private String time = "";
    private String title = "";
    private String toAddress = "";
    private String version = "";

    public int getAttachedCount()
    {
        return attachedCount;
    }

    public int getForwardable()
    {
        return forwardable;
    }

    public String getFrom()
    {
        return from;
    }

    public String getFromAddress()
    {
        return fromAddress;
    }

    public String getFromNumber()
    {
        return fromNumber;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements are
     * visible through this object.
     */
    public MailAttachmentInfo[] getMailAttachmentInfo()
    {
        return mailAttachmentInfo;
    }

    public int getMailCount()
    {
        return mailCount;
    }

    public String getMailURL()
    {
        return mailURL;
    }

    public String getMid()
    {
        return mid;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public int getNeedRpt()
    {
        return needRpt;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getTime()
    {
        return time;
    }

    public String getTitle()
    {
        return title;
    }

    public String getToAddress()
    {
        return toAddress;
    }

    public String getVersion()
    {
        return version;
    }
}
