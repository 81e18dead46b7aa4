/*
 * Holder of values for fetching one group chat file: chat, message and transfer ids, file name and
 * length, a position, a send URL and several int flags. Some fields have both a getter and a
 * setter, others only a setter, so from Java those are written here and not read back through this
 * class.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatGetFileInfo
{
    private int barcycleTime = 0;
    private String chatId = "";
    /**
     * fileLen and position are ints, so a length or offset above 2147483647 does not fit and must
     * be handled by the caller before setFileLen or setPosition.
     */
    private int fileLen = 0;
    private String fileName = "";
    private String filetranId = "";
    /**
     * getFileFlag is a field name here, not a method; its setter is setGetFileFlag.
     */
    private int getFileFlag = 0;
    private String messageId = "";
    private int messageType = 0;
    private int msgFlag = 0;
    private int position = 0;
    private String sendUrl = "";

    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
    }

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public void setFileLen(int fileLen)
    {
        this.fileLen = fileLen;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFiletranId()
    {
        return filetranId;
    }

    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
    }

    public void setGetFileFlag(int getFileFlag)
    {
        this.getFileFlag = getFileFlag;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public void setMsgFlag(int msgFlag)
    {
        this.msgFlag = msgFlag;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public String getSendUrl()
    {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
    }
}
