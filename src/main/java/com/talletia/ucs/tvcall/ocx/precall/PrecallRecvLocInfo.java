package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallRecvLocInfo
{
    private String contactId = "";
    private String latidute = "";
    private String locationName = "";
    private String longitude = "";
    private String messageId = "";
    private int priority = 0;
    private String radius = "";
    private int receipt = 0;
    private String subject = "";
    private int type = 0;

    public String getContactId()
    {
        return contactId;
    }

    public String getLatidute()
    {
        return latidute;
    }

    public String getLocationName()
    {
        return locationName;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public int getPriority()
    {
        return priority;
    }

    public String getRadius()
    {
        return radius;
    }

    public int getReceipt()
    {
        return receipt;
    }

    public String getSubject()
    {
        return subject;
    }

    public int getType()
    {
        return type;
    }
}
