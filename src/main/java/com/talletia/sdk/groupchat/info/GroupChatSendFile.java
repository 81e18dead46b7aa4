/*
 * Gathers the inputs for sending one file to a group chat. It carries chat and message
 * identifiers, a file path, a CPIMcc string, a thumbnail, a transfer identifier, a resend flag and
 * position, a media length, an int barcycleTime, an enum message type and a special-type enum.
 * Strings start empty and ints at zero, while both enum fields start as null until set. Setters
 * store values unchecked, and no method links needResend to position; both are plain ints set
 * independently.
 */
package com.talletia.sdk.groupchat.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;

/**
 * 发送文件信息
 */
public class GroupChatSendFile {

    /**
     * 群聊ID
     */
    private String chatId = "";

    /**
     * 消息ID
     */
    private String messageId = "";

    /**
     * 文件路径
     */
    private String file = "";

    /**
     * cpim消息体类型
     */
    private String CPIMcc = "";

    /**
     * 媒体小图
     */
    private String smallPic = "";

    /**
     * 文件传输ID
     */
    private String filetranId = "";

    /**
     * 续传标识
     */
    private int needResend = 0;

    /**
     * 续传位置
     */
    private int position = 0;

    /**
     * 媒体文件的时长
     */
    private int timeLen = 0;

    /**
     * 快传用户标识
     */
    private int barcycleTime = 0;

    /**
     * 消息类型
     */
    private MessageTypeEnum messageType;

    /**
     * 特殊消息类型
     */
    private MsgSpecialEnum msgSpecialEnum;

    public int getBarcycleTime() {
        return barcycleTime;
    }

    public String getCPIMcc() {
        return CPIMcc;
    }

    public String getChatId() {
        return chatId;
    }

    public String getFile() {
        return file;
    }

    public String getFiletranId() {
        return filetranId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Returns null until setMessageType is called, because this enum field has no default, unlike
     * the zero-initialised int messageType in the other info classes.
     */
    public MessageTypeEnum getMessageType() {
        return messageType;
    }

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public int getNeedResend() {
        return needResend;
    }

    public int getPosition() {
        return position;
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
     * The parameter differs from the field only in letter case, so the bare assignment still
     * writes the field CPIMcc. If the parameter were renamed to CPIMcc, the line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setCPIMcc(String cpimcc) {
        CPIMcc = cpimcc;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFiletranId(String filetranId) {
        this.filetranId = filetranId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(MessageTypeEnum messageType) {
        this.messageType = messageType;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    /**
     * Any int is stored; nothing in this class interprets it or checks it against position.
     */
    public void setNeedResend(int needResend) {
        this.needResend = needResend;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
