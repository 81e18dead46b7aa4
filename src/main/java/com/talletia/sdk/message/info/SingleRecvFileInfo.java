/*
 * Holds a received single-receiver file: transfer id, message id, type, sender address, local file
 * path, size, name, receipt choice, break-point position, flag, play length and time mark.
 * Compared with SingleRecvFileBaseInfo it has a file path and lacks the thumbnail and polling
 * time, and it does not extend that class, so moving data between the two means copying each field
 * by hand. The constructor gives text fields empty strings and ints 0, leaving messageType,
 * receipt and msgFlag null.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

/**
 * 接收单人文件信息
 */
public class SingleRecvFileInfo 
{
    // 传输ID
    private String filetranId;
    // 消息ID
    private String messageId;
    //消息类型
    private MessageTypeEnum messageType;
    //发送地址
    private String sendUrl;
    //文件路径
    private String file;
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
    
    /**
     * Sets file to an empty string, so a new object never returns null from getFile until setFile
     * stores null.
     */
    public SingleRecvFileInfo()
    {
        filetranId = "";
        messageId = "";
        sendUrl = "";
        file = "";
        fileName = "";
        fileLen = 0;
        position = 0;
        dateTime = "";
        timeLen = 0;
    }
    
    public String getDateTime()
    {
        return dateTime;
    }
    public String getFile()
    {
        return file;
    }
    /**
     * Size is an int, so it cannot hold a file larger than Integer.MAX_VALUE bytes.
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
     * Break-point offset, 0 on a new object; it is not checked against fileLen.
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
    public int getTimeLen()
    {
        return timeLen;
    }
    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }
    public void setFile(String file)
    {
        this.file = file;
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
    public void setTimeLen(int timeLen)
    {
        this.timeLen = timeLen;
    }
    
}
