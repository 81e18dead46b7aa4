package com.talletia.sdk.mail.info;

import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.NSEnum;
import java.util.List;

public class ZteMailMsgMediaArticle
{
    private int attachedCount = 0;
    private ForwardableEnum forwardable;
    private String from = "";
    private String fromAddress = "";
    private String fromNumber = "";
    private int mailCount = 0;
    private String mailURL = "";
    private String mid = "";
    private String msgid = "";
    private NSEnum needRpt;
    private String sendTime = "";
    private String summary = "";
    private String time = "";
    private String title = "";
    private String toAddress = "";
    private String version = "";
    private List<ZteMailAttachmentInfo> zteMailAttachmentInfo;

    public void setAttachedCount(int attachedCount)
    {
        this.attachedCount = attachedCount;
    }

    public void setForwardable(ForwardableEnum forwardable)
    {
        this.forwardable = forwardable;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public void setFromAddress(String fromAddress)
    {
        this.fromAddress = fromAddress;
    }

    public void setFromNumber(String fromNumber)
    {
        this.fromNumber = fromNumber;
    }

    public void setMailCount(int mailCount)
    {
        this.mailCount = mailCount;
    }

    public void setMailURL(String mailURL)
    {
        this.mailURL = mailURL;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public void setNeedRpt(NSEnum needRpt)
    {
        this.needRpt = needRpt;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setToAddress(String toAddress)
    {
        this.toAddress = toAddress;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setZteMailAttachmentInfo(List<ZteMailAttachmentInfo> zteMailAttachmentInfo)
    {
        this.zteMailAttachmentInfo = zteMailAttachmentInfo;
    }
}
