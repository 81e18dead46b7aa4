/*
 * Describes one incoming file with its identifiers, receipt URL, file name, thumbnail, send time,
 * file and media lengths, an int message type and a transfer position. All fields start as empty
 * strings or zero, and setters store values unchecked. Nothing here ties position to fileLen, so
 * keeping position within the file length is left to whoever sets the two fields.
 */
package com.talletia.sdk.groupchat.info;

/**
 * 接收文件信息
 */
public class GroupChatRecvFile {

    /**
     * 消息所在聊天请求ID
     */
    private String chatId = "";

    /**
     * 快传文件ID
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
     * 传输位置
     */
    private int position = 0;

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
     * A fresh instance reports zero here, which is indistinguishable from a position explicitly
     * set to zero.
     */
    public int getPosition() {
        return position;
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

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Accepts any int, including negative values or values past fileLen. As an int it is bounded
     * by 2147483647, the same limit fileLen has.
     */
    public void setPosition(int position) {
        this.position = position;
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
