/*
 * Mutable data holder with one private field per value and a plain getter and setter for each;
 * nothing is computed, checked or shared between instances. String fields start as empty strings
 * and int fields as 0, so a new object never returns null for those, while receipt, messageType
 * and msgSpecialEnum stay null until set. Setters store whatever they are given, including null,
 * so the empty-string defaults hold only until a caller passes null.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

public class SingleRecvMultMsgInfo {
    /**
     * This enum field has no initializer, so getReceipt returns null on a new object, as do
     * getMessageType and getMsgSpecialEnum.
     */
    private NSEnum receipt;
    private String dateTime = "";
    private String sendUrl = "";
    private String messageId = "";
    private MessageTypeEnum messageType;
    private String file = "";
    private String SmallPic = "";
    private String fileName = "";

    /**
     * fileLen, timeLen and barcycleTime take any int with no range check, so a negative or zero
     * value is stored as given. Since 0 is also the default, a reader cannot tell an unset value
     * from one set to 0.
     */
    private int fileLen = 0;

    private int timeLen = 0;

    private String filetranId ="";

    private int barcycleTime = 0;


    private MsgSpecialEnum msgSpecialEnum;

    public int getBarcycleTime() {
        return barcycleTime;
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

    public String getFileName() {
        return fileName;
    }

    public String getFiletranId() {
        return filetranId;
    }

    public String getMessageId() {
        return messageId;
    }

    public MessageTypeEnum getMessageType() {
        return messageType;
    }

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public NSEnum getReceipt() {
        return receipt;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFile(String file) {
        this.file = file;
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

    public void setMessageType(MessageTypeEnum messageType) {
        this.messageType = messageType;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setReceipt(NSEnum receipt) {
        this.receipt = receipt;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    /**
     * The field is spelled with a capital S and the parameter with a lowercase s, so this bare
     * assignment reaches the field without needing this.
     */
    public void setSmallPic(String smallPic) {
        SmallPic = smallPic;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
