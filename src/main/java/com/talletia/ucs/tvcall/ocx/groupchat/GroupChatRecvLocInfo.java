/*
 * Holder for a received location in a group chat: chat and message ids, latidute, longitude,
 * radius, locationName, sendTime and senderUrl, all kept as strings starting at "".
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatRecvLocInfo
{
    private String chatId = "";
    /**
     * Coordinates and radius are strings, not numbers, so no range or format is checked here; any
     * parsing is left to whoever reads the value.
     */
    private String latidute = "";
    private String locationName = "";
    private String longitude = "";
    private String messageId = "";
    /**
     * radius has only a getter in this class, so no method here changes it from "".
     */
    private String radius = "";
    private String sendTime = "";
    private String senderUrl = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public String getLatidute()
    {
        return latidute;
    }

    public void setLatidute(String latidute)
    {
        this.latidute = latidute;
    }

    public String getLocationName()
    {
        return locationName;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public String getRadius()
    {
        return radius;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    public String getSenderUrl()
    {
        return senderUrl;
    }

    public void setSenderUrl(String senderUrl)
    {
        this.senderUrl = senderUrl;
    }
}
