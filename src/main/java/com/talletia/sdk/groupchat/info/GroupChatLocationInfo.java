/*
 * Mutable holder for one location message in a chat: coordinates, radius and place name as
 * strings, plus message id, sender, send time, an int barcycleTime and a MsgSpecialEnum.
 */
package com.talletia.sdk.groupchat.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;

public class GroupChatLocationInfo
{
    private int barcycleTime;
    private String chatId;
    /**
     * Coordinates and radius are kept as Strings and never parsed here, so any numeric check or
     * conversion happens wherever they are read.
     */
    private String latidute;
    private String locationName;
    private String longitude;
    private String messageId;
    /**
     * The only field the constructor leaves unset, so getMsgSpecialEnum returns null until
     * setMsgSpecialEnum is called and callers must handle null.
     */
    private MsgSpecialEnum msgSpecialEnum;
    private String radius;
    private String sendTime;
    private String senderUrl;
    
    public GroupChatLocationInfo() {
        this.chatId = "";
        this.longitude = "";
        this.latidute = "";
        this.radius = "";
        this.locationName = "";
        this.messageId = "";
        this.senderUrl = "";
        this.sendTime = "";
        // Setting barcycleTime to 0 repeats Java's default for an int; the String fields would
        // otherwise be null, so their empty-string defaults matter.
        this.barcycleTime = 0;
    }
    
    public int getBarcycleTime() {
        return this.barcycleTime;
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    /**
     * The getter and setter keep the field's spelling latidute, so code looking for getLatitude
     * will not find it.
     */
    public String getLatidute() {
        return this.latidute;
    }
    
    public String getLocationName() {
        return this.locationName;
    }
    
    public String getLongitude() {
        return this.longitude;
    }
    
    public String getMessageId() {
        return this.messageId;
    }
    
    public MsgSpecialEnum getMsgSpecialEnum() {
        return this.msgSpecialEnum;
    }
    
    public String getRadius() {
        return this.radius;
    }
    
    public String getSendTime() {
        return this.sendTime;
    }
    
    public String getSenderUrl() {
        return this.senderUrl;
    }
    
    public void setBarcycleTime(final int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setLatidute(final String latidute) {
        this.latidute = latidute;
    }
    
    public void setLocationName(final String locationName) {
        this.locationName = locationName;
    }
    
    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }
    
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
    
    public void setMsgSpecialEnum(final MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }
    
    public void setRadius(final String radius) {
        this.radius = radius;
    }
    
    public void setSendTime(final String sendTime) {
        this.sendTime = sendTime;
    }
    
    public void setSenderUrl(final String senderUrl) {
        this.senderUrl = senderUrl;
    }
}
