/*
 * Holder for a location to send to a group chat: chat and message ids, latidute, longitude,
 * locationName, label and extra, all strings starting at "".
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatSendLocInfo
{
    private String chatId = "";
    private String extra = "";
    private String label = "";
    private String latidute = "";
    private String locationName = "";
    private String longitude = "";
    private String messageId = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    /**
     * extra and label can be set, but this class declares no getters for them.
     */
    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLatidute()
    {
        return latidute;
    }

    /**
     * Coordinates are stored as text exactly as given; nothing checks that they parse as numbers
     * or lie in range.
     */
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
}
