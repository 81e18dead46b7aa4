package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallSendLocInfo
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

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public void setLatidute(String latidute)
    {
        this.latidute = latidute;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
