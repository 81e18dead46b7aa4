/*
 * Holds the descriptive fields of one multimedia message as a mutable bean. It carries
 * identifiers, a receipt URL, file and media lengths, a thumbnail, a send time, a file name, an
 * int message type, an int barcycleTime and a special-type enum. Every String starts as an empty
 * string and every int as zero, so a fresh instance reads as blank rather than null. Only
 * msgSpecialEnum starts as null. No method checks or links fields, so callers can fill whichever
 * ones they need in any order.
 */
package com.talletia.sdk.groupchat.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;

/**
 * 多媒体消息基本描述
 */
public class GroupChatMultMsgBase {

    /**
     * 消息所在聊天请求ID
     */
    private String chatId = "";
    /**
     * 文件ID
     */
    private String filetranId = "";
    /**
     * 消息ID
     */
    private String messageId = "";

    /**
     * 发送回执URL
     */
    private String sendUrl = "";

    /**
     * 文件长度
     */
    private int fileLen = 0;

    /**
     * 媒体文件的时长
     */
    private int timeLen = 0;

    /**
     * 缩略图
     */
    private String smallPic = "";

    /**
     * 消息发送时间
     */
    private String dateTime = "";

    /**
     * 文件名
     */
    private String fileName = "";

    /**
     * 消息类型
     */
    private int messageType = 0;

    /**
     * 快传用户标识
     */
    private int barcycleTime = 0;

    /**
     * 特殊消息类型
     */
    private MsgSpecialEnum msgSpecialEnum;

    public int getBarcycleTime() {
        return barcycleTime;
    }

    public String getChatId() {
        return chatId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getFileLen() {
        return fileLen;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFiletranId() {
        return filetranId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Returns null until setMsgSpecialEnum is called, because this is the only field here without
     * an initializer.
     */
    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    /**
     * Stores the argument as given with no check. Passing null replaces the empty-string default,
     * so getChatId then returns null; the same holds for every String setter in this class.
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFileLen(int fileLen) {
        this.fileLen = fileLen;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFiletranId(String filetranId) {
        this.filetranId = filetranId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Keeps the type as a plain int, unlike the enum-typed messageType in GroupChatSendFile, so
     * any int value is accepted.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
