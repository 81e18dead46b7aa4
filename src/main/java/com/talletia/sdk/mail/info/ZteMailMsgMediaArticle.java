package com.talletia.sdk.mail.info;

import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.NSEnum;
import java.util.List;

public class ZteMailMsgMediaArticle
{
    private Object attachedCount;
    private ForwardableEnum forwardable;
    private Object from;
    private Object fromAddress;
    private Object fromNumber;
    private Object mailCount;
    private Object mailURL;
    private Object mid;
    private Object msgid;
    private NSEnum needRpt;
    private Object sendTime;
    private Object summary;
    private Object time;
    private Object title;
    private Object toAddress;
    private Object version;
    private List<ZteMailAttachmentInfo> zteMailAttachmentInfo;

    public void setAttachedCount(Object attachedCount)
    {
        this.attachedCount = attachedCount;
    }

    public void setForwardable(ForwardableEnum forwardable)
    {
        this.forwardable = forwardable;
    }

    public void setFrom(Object from)
    {
        this.from = from;
    }

    public void setFromAddress(Object fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    public void setFromNumber(Object fromNumber)
    {
        this.fromNumber = fromNumber;
    }

    public void setMailCount(Object mailCount)
    {
        this.mailCount = mailCount;
    }

    public void setMailURL(Object mailURL)
    {
        this.mailURL = mailURL;
    }

    public void setMid(Object mid)
    {
        this.mid = mid;
    }

    public void setMsgid(Object msgid)
    {
        this.msgid = msgid;
    }

    public void setNeedRpt(NSEnum needRpt)
    {
        this.needRpt = needRpt;
    }

    public void setSendTime(Object sendTime)
    {
        this.sendTime = sendTime;
    }

    public void setSummary(Object summary)
    {
        this.summary = summary;
    }

    public void setTime(Object time)
    {
        this.time = time;
    }

    public void setTitle(Object title)
    {
        this.title = title;
    }

    public void setToAddress(Object toAddress)
    {
        this.toAddress = toAddress;
    }

    public void setVersion(Object version)
    {
        this.version = version;
    }

    public void setZteMailAttachmentInfo(List<ZteMailAttachmentInfo> zteMailAttachmentInfo)
    {
        this.zteMailAttachmentInfo = zteMailAttachmentInfo;
    }
}
