/*
 * Mutable holder whose fields are reached only through matching getters and setters, with no logic
 * between them. The four strings start empty and barcycleTime at 0, while receipt and
 * msgSpecialEnum stay null until set.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

public class SingleRecvTextInfo {
    private NSEnum receipt;
    private String dateTime = "";
    private String sendUrl = "";
    private String messageId = "";
    private String text = "";
    /**
     * Like receipt, this field has no initializer, so getMsgSpecialEnum returns null until
     * setMsgSpecialEnum is called.
     */
    private MsgSpecialEnum msgSpecialEnum;

    private int barcycleTime = 0;

    public int getBarcycleTime() {
        return barcycleTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMessageId() {
        return messageId;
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

    public String getText() {
        return text;
    }


    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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
     * No trimming, null check or length check is applied: an empty, null or very long text is kept
     * exactly as passed.
     */
    public void setText(String text) {
        this.text = text;
    }

}
