/*
 * Mutable holder of string, int and enum values, each private and exposed through a getter and
 * setter that only read or replace it. The class does no validation and keeps no state beyond its
 * own fields. Strings default to empty and ints to 0, while messagetype, ns and msgSpecialEnum
 * start null.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

public class SingleSendFileInfo {
    private String receiverUri = "";
    private String messageId = "";
    private String file = "";
    private String smallPic = "";
    private MessageTypeEnum messagetype;
    private int timeLen = 0;
    private NSEnum ns;
    /**
     * needResend and position accept any int with no range check. Since 0 is both the default and
     * a value a caller may set, a reader cannot tell an unset field from one set to 0.
     */
    private int needResend = 0;
    private String filetranId = "";

    private int position = 0;
    private int barcycleTime = 0;
    /**
     * This getter sits between field declarations. Member order does not matter in Java, so
     * msgSpecialEnum below is still an ordinary instance field that is null until set.
     */
    public int getBarcycleTime() {
        return barcycleTime;
    }

    private MsgSpecialEnum msgSpecialEnum;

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
     * This accessor pair spells the property with a lowercase t (getMessagetype, setMessagetype),
     * unlike getMessageType in SingleRecvMultMsgInfo. Code that looks up properties by name must
     * use this exact spelling.
     */
    public MessageTypeEnum getMessagetype() {
        return messagetype;
    }

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public int getNeedResend() {
        return needResend;
    }

    public NSEnum getNs() {
        return ns;
    }

    public int getPosition() {
        return position;
    }

    public String getReceiverUri() {
        return receiverUri;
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
    public void setFile(String file) {
        this.file = file;
    }

    public void setFiletranId(String filetranId) {
        this.filetranId = filetranId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessagetype(MessageTypeEnum messagetype) {
        this.messagetype = messagetype;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNeedResend(int needResend) {
        this.needResend = needResend;
    }

    public void setNs(NSEnum ns) {
        this.ns = ns;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
