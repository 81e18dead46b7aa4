/*
 * Carries a location to send in a group chat, together with the chat id, a name, a label and an
 * extra string. Latitude and longitude are kept as strings, so no range or number format is
 * checked here: "91.5" or "abc" is stored as given. All six fields start as "".
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatSendLocationInfo
{
    private String chatId = "";
    private String extra = "";
    private String label = "";
    private String latitude = "";
    private String longitude = "";
    private String name = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
