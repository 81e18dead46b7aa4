/*
 * Mutable holder of three strings, an int and two enums, reached only through getters and setters
 * that store and return values unchanged. Strings start empty and barcycleTime at 0, while
 * msgSpecialEnum and ns start null.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

public class SingleSendTextInfo {
    private String receiverUri = "";
    private String messageId = "";
    private String text = "";

    private MsgSpecialEnum msgSpecialEnum;

    /**
     * ns has no default, so getNs returns null until setNs is called.
     */
    private NSEnum ns;

    private int barcycleTime = 0;

    public int getBarcycleTime() {
        return barcycleTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public NSEnum getNs() {
        return ns;
    }

    public String getReceiverUri() {
        return receiverUri;
    }

    public String getText() {
        return text;
    }

    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNs(NSEnum ns) {
        this.ns = ns;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

    /**
     * text is stored as given. An empty string matches the default, so it cannot be told apart
     * from never calling this setter.
     */
    public void setText(String text) {
        this.text = text;
    }

}
