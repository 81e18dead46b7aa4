/*
 * Mutable holder for one text message in a chat: ids for chat, message and contact, the text, a
 * CPIMcc string, a deliver time, an int barcycleTime and a MsgSpecialEnum.
 */
package com.talletia.sdk.groupchat.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;

public class GroupChatMessage
{
    private int barcycleTime;
    /**
     * The field is named CPIMcc while the setter's parameter is cpiMcc; both accessors keep the
     * upper-case form, getCPIMcc and setCPIMcc.
     */
    private String CPIMcc;
    private String chatId;
    private String contactId;
    /**
     * deliverTime and msgSpecialEnum are the two fields the constructor leaves unset, so their
     * getters return null until set.
     */
    private String deliverTime;
    private String messageId;
    private MsgSpecialEnum msgSpecialEnum;
    private String text;
    
    public GroupChatMessage() {
        this.chatId = "";
        this.messageId = "";
        this.contactId = "";
        this.text = "";
        this.CPIMcc = "";
        this.barcycleTime = 0;
    }
    
    public int getBarcycleTime() {
        return this.barcycleTime;
    }
    
    public String getCPIMcc() {
        return this.CPIMcc;
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getContactId() {
        return this.contactId;
    }
    
    public String getDeliverTime() {
        return this.deliverTime;
    }
    
    public String getMessageId() {
        return this.messageId;
    }
    
    public MsgSpecialEnum getMsgSpecialEnum() {
        return this.msgSpecialEnum;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setBarcycleTime(final int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }
    
    public void setCPIMcc(final String cpiMcc) {
        this.CPIMcc = cpiMcc;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setContactId(final String contactId) {
        this.contactId = contactId;
    }
    
    /**
     * Stored as the String it is given; no time format is checked or converted here.
     */
    public void setDeliverTime(final String deliverTime) {
        this.deliverTime = deliverTime;
    }
    
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
    
    public void setMsgSpecialEnum(final MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }
    
    public void setText(final String text) {
        this.text = text;
    }
}
