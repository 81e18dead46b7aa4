/*
 * Holds the description of a file sent to one receiver before its content is saved: transfer id,
 * message id, type, sender address, thumbnail, size, name, receipt choice, break-point position,
 * flag, play length, time mark and polling time. The constructor sets every text field to an empty
 * string and every int to 0, so only messageType, receipt and msgFlag start as null. The fields do
 * not depend on each other, and none of the setters checks its value.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

/**
 * 接收单人文件的基本信息
 */
public class SingleRecvFileBaseInfo 
{
    // 传输ID
    private String filetranId;
    // 消息ID
    private String messageId;
    //消息类型
    private MessageTypeEnum messageType;
    //发送地址
    private String sendUrl;
    //缩微图
    private String smallPic;
    //文件大小
    private int fileLen;
    //文件名
    private String fileName;
    //回执类型
    private NSEnum receipt;
    //文件断点位置
    private int position;
    //消息标记
    private MsgSpecialEnum msgFlag;
    //播放时长
    private int timeLen;
    //时间标记
    private String dateTime;
    //轮询时间
    private int barcycleTime;
    
    /**
     * The enum fields are not set here, so code that reads getMessageType, getReceipt or
     * getMsgFlag on a new object gets null.
     */
    public SingleRecvFileBaseInfo()
    {
        filetranId = "";
        messageId = "";
        sendUrl = "";
        fileName = "";
        smallPic = "";
        fileLen = 0;
        position = 0;
        dateTime = "";
        timeLen = 0;
        barcycleTime = 0;
    }
    
    /**
     * Polling time starts at 0 and is stored as given; no unit is fixed here.
     */
    public int getBarcycleTime()
    {
        return barcycleTime;
    }
    public String getDateTime()
    {
        return dateTime;
    }
    /**
     * File size is an int, so a size above Integer.MAX_VALUE bytes cannot be stored; 0 until set.
     */
    public int getFileLen()
    {
        return fileLen;
    }
    public String getFileName()
    {
        return fileName;
    }
    public String getFiletranId()
    {
        return filetranId;
    }
    public String getMessageId()
    {
        return messageId;
    }
    public MessageTypeEnum getMessageType()
    {
        return messageType;
    }
    public MsgSpecialEnum getMsgFlag()
    {
        return msgFlag;
    }
    /**
     * Break point is an int offset starting at 0; nothing checks that it stays between 0 and
     * fileLen.
     */
    public int getPosition()
    {
        return position;
    }
    public NSEnum getReceipt()
    {
        return receipt;
    }
    public String getSendUrl()
    {
        return sendUrl;
    }
    public String getSmallPic()
    {
        return smallPic;
    }
    public int getTimeLen()
    {
        return timeLen;
    }
    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
    }
    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }
    public void setFileLen(int fileLen)
    {
        this.fileLen = fileLen;
    }
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }
    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }
    public void setMessageType(MessageTypeEnum messageType)
    {
        this.messageType = messageType;
    }
    public void setMsgFlag(MsgSpecialEnum msgFlag)
    {
        this.msgFlag = msgFlag;
    }
    public void setPosition(int position)
    {
        this.position = position;
    }
    public void setReceipt(NSEnum receipt)
    {
        this.receipt = receipt;
    }
    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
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
