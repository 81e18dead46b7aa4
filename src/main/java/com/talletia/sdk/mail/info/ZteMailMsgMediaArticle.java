/*
 * Holds the details of one received mail as plain fields: sender name, address and number,
 * recipient address, title, summary, two time strings, counts, a mail URL, two ids, a version, a
 * forwardable flag, a report flag and a list of attachment entries. Strings start at "" and counts
 * at 0. The two enum fields and the attachment list start as null and stay null until their
 * setters run.
 */
package com.talletia.sdk.mail.info;

import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.NSEnum;
import java.util.List;

public class ZteMailMsgMediaArticle
{
    /**
     * Set on its own; nothing here keeps it equal to the size of the attachment list.
     */
    private int attachedCount = 0;
    private ForwardableEnum forwardable;
    private String from = "";
    private String fromAddress = "";
    private String fromNumber = "";
    /**
     * Independent of attachedCount and of the list; neither value is derived from the other here.
     */
    private int mailCount = 0;
    /**
     * Stored as given; nothing checks that it is a well-formed URL.
     */
    private String mailURL = "";
    private String mid = "";
    private String msgid = "";
    private NSEnum needRpt;
    /**
     * sendTime and time are both free-form strings; no format is parsed or checked here.
     */
    private String sendTime = "";
    private String summary = "";
    private String time = "";
    private String title = "";
    private String toAddress = "";
    private String version = "";
    private List<ZteMailAttachmentInfo> zteMailAttachmentInfo;

    public int getAttachedCount()
    {
        return attachedCount;
    }

    public void setAttachedCount(int attachedCount)
    {
        this.attachedCount = attachedCount;
    }

    public ForwardableEnum getForwardable()
    {
        return forwardable;
    }

    public void setForwardable(ForwardableEnum forwardable)
    {
        this.forwardable = forwardable;
    }

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getFromAddress()
    {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    public String getFromNumber()
    {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber)
    {
        this.fromNumber = fromNumber;
    }

    public int getMailCount()
    {
        return mailCount;
    }

    public void setMailCount(int mailCount)
    {
        this.mailCount = mailCount;
    }

    public String getMailURL()
    {
        return mailURL;
    }

    public void setMailURL(String mailURL)
    {
        this.mailURL = mailURL;
    }

    public String getMid()
    {
        return mid;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public NSEnum getNeedRpt()
    {
        return needRpt;
    }

    public void setNeedRpt(NSEnum needRpt)
    {
        this.needRpt = needRpt;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getToAddress()
    {
        return toAddress;
    }

    public void setToAddress(String toAddress)
    {
        this.toAddress = toAddress;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Returns the same list object that was passed to the setter, so changes made through either
     * reference show in both.
     */
    public List<ZteMailAttachmentInfo> getZteMailAttachmentInfo()
    {
        return zteMailAttachmentInfo;
    }

    /**
     * Stores the reference without copying it; passing null sets the field back to null.
     */
    public void setZteMailAttachmentInfo(List<ZteMailAttachmentInfo> zteMailAttachmentInfo)
    {
        this.zteMailAttachmentInfo = zteMailAttachmentInfo;
    }
}
