/*
 * Carries the fields for one multimedia message's file: chat and message identifiers, a receipt
 * URL, a file path, file and media lengths, a send time and an int message type. Strings default
 * to empty and ints to zero. Setters store values unchecked, so a field that is never set reads as
 * blank or zero.
 */
package com.talletia.sdk.groupchat.info;

/**
 * 多媒体消息文件信息
 */
public class GroupChatMultMsgFile {

    /**
     * 群聊 ID
     */
    private String chatId = "";

    /**
     * 消息ID
     */
    private String messageId = "";

    /**
     * 发送回执URL
     */
    private String sendUrl = "";

    /**
     * 文件路径
     */
    private String file = "";

    /**
     * 文件长度
     */
    private int fileLen = 0;

    /**
     * 消息发送时间
     */
    private String dateTime = "";

    /**
     * 媒体文件的时长
     */
    private int timeLen = 0;

    /**
     * 消息类型
     */
    private int messageType = 0;

    public String getChatId() {
        return chatId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFile() {
        return file;
    }

    public int getFileLen() {
        return fileLen;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Holds only a path string; nothing here opens the file or checks that fileLen matches its
     * size.
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Any int is kept, including negative values. Zero is also the unset default, so an explicit
     * zero cannot be told apart from a field that was never set.
     */
    public void setFileLen(int fileLen) {
        this.fileLen = fileLen;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
