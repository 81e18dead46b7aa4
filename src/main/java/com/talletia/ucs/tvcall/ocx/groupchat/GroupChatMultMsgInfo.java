/*
 * Carries one group chat message record as a mutable bean. It holds the strings chatId, messageId,
 * sendUrl, file, CPIMcc, smallPic and filetranId, and the ints msgFlag, barcycleTime, messageType,
 * needResend, position and timeLen. Every field starts at an empty string or zero. It is read and
 * written only through getters and setters that store values unchanged, with no validation or
 * cross-field checks. Because nothing ties the fields together, callers must keep related values,
 * such as chatId and messageId, consistent themselves.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatMultMsgInfo {
    /**
     * The String fields default to "" rather than null, so an unset field reads as empty. A setter
     * passed null replaces that default with null.
     */
    private String chatId = "";
    private String messageId = "";
    private String sendUrl = "";

    private String file = "";

    private String CPIMcc = "";

    private String smallPic = "";

    private String filetranId = "";

    /**
     * The int fields default to 0. The bean gives that value no meaning, so a caller cannot tell
     * an explicitly stored 0 from a field that was never set.
     */
    private int msgFlag = 0;

    private int barcycleTime = 0;

    /**
     * messageType and needResend, like the other ints, have no range check, so any value,
     * negatives included, is stored as given.
     */
    private int messageType = 0;
    private int needResend = 0;

    private int position = 0;

    private int timeLen = 0;

    /**
     * 获取barcycleTime
     * 
     * @return
     */
    public int getBarcycleTime() {
        return barcycleTime;
    }

    /**
     * 获取CPIMcc
     * 
     * @return
     */
    public String getCPIMcc() {
        return CPIMcc;
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * 获取file
     * 
     * @return
     */
    public String getFile() {
        return file;
    }

    /**
     * 获取filetranId
     * 
     * @return
     */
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
     * 获取msgFlag
     * 
     * @return
     */
    public int getMsgFlag() {
        return msgFlag;
    }

    public int getNeedResend() {
        return needResend;
    }

    public int getPosition() {
        return position;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    /**
     * 获取smallPic
     * 
     * @return
     */
    public String getSmallPic() {
        return smallPic;
    }

    /**
     * 获取timeLen
     * 
     * @return
     */
    public int getTimeLen() {
        return timeLen;
    }

    /**
     * 设置barcycleTime
     * 
     * @param barcycleTime
     *            要设置的barcycleTime
     */
    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    /**
     * 设置CPIMcc
     * 
     * @param cPIMcc
     *            要设置的CPIMcc
     */
    public void setCPIMcc(String cPIMcc) {
        // The parameter cPIMcc differs from the field CPIMcc only in case. Java treats them as
        // distinct identifiers, so this assignment writes the field without a this qualifier.
        CPIMcc = cPIMcc;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 设置file
     * 
     * @param file
     *            要设置的file
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * 设置filetranId
     * 
     * @param filetranId
     *            要设置的filetranId
     */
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
     * 设置msgFlag
     * 
     * @param msgFlag
     *            要设置的msgFlag
     */
    public void setMsgFlag(int msgFlag) {
        this.msgFlag = msgFlag;
    }

    public void setNeedResend(int needResend) {
        this.needResend = needResend;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    /**
     * 设置smallPic
     * 
     * @param smallPic
     *            要设置的smallPic
     */
    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    /**
     * 设置timeLen
     * 
     * @param timeLen
     *            要设置的timeLen
     */
    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }
}
