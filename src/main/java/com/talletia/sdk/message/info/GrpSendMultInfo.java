/*
 * Holds a multimedia message addressed to a list of receivers, together with resend data: a file
 * path, a thumbnail, a play length, a resend flag, a file transfer id and a break-point position.
 * The constructor gives every text field an empty string, every int 0 and the receiver list a new
 * empty ArrayList, so only messagetype, ns and msgSpecialEnum start as null. The fields are
 * independent: setting needResend does not change filetranId or position, so a caller resuming a
 * transfer must set all three.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

import java.util.ArrayList;
import java.util.List;

public class GrpSendMultInfo 
{
    //接收方ID列表
    private List<String> receiverList;
    //消息ID
    private String messageId;
    //消息类型
    private MessageTypeEnum messagetype;
    //文件路径
    private String file;
    //缩微图
    private String smallPic;
    //播放时长
    private int timeLen;
    private int needResend;  //是否需要重新发送
    //文件传输ID
    private String filetranId;
    //文件断点位置
    private int position;

    //是否需要通知
    private NSEnum ns;
    //消息标记
    private MsgSpecialEnum msgSpecialEnum;

    /**
     * Starts with needResend and position at 0, so a new object describes a first send from the
     * beginning of the file.
     */
    public GrpSendMultInfo()
    {
        receiverList = new ArrayList<String>();
        messageId = "";
        file = "";
        smallPic = "";
        timeLen = 0;
        needResend = 0;
        filetranId = "";
        position = 0;
    }


    public String getFile()
    {
        return file;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public MessageTypeEnum getMessagetype()
    {
        return messagetype;
    }

    public MsgSpecialEnum getMsgSpecialEnum()
    {
        return msgSpecialEnum;
    }

    public int getNeedResend()
    {
        return needResend;
    }

    public NSEnum getNs()
    {
        return ns;
    }

    public int getPosition()
    {
        return position;
    }

    /**
     * Returns the stored list, not a copy; changes made through it change this object.
     */
    public List<String> getReceiverList()
    {
        return receiverList;
    }

    public String getSmallPic()
    {
        return smallPic;
    }

    public int getTimeLen()
    {
        return timeLen;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMessagetype(MessageTypeEnum messagetype)
    {
        this.messagetype = messagetype;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum)
    {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNeedResend(int needResend)
    {
        this.needResend = needResend;
    }

    public void setNs(NSEnum ns)
    {
        this.ns = ns;
    }

    /**
     * Stored as an int with no bounds check, so an offset above Integer.MAX_VALUE cannot be held
     * and a negative value is accepted as given.
     */
    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setReceiverList(List<String> receiverList)
    {
        this.receiverList = receiverList;
    }

    public void setSmallPic(String smallPic)
    {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }

}
