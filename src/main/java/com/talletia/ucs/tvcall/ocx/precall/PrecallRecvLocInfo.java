/*
 * Holder for a location message: contact and message ids, latidute, longitude, radius and a
 * location name as strings, plus priority, receipt and type integers and a subject. Coordinates
 * and radius are kept as text, so no numeric parsing or range check happens here. Priority,
 * receipt and subject have getters but no setters, so within this class they keep their initial
 * values of 0, 0 and an empty string.
 */
package com.talletia.ucs.tvcall.ocx.precall;

public class PrecallRecvLocInfo
{
    private String contactId = "";
    /**
     * Empty string by default; any text is accepted, including values that are not numbers.
     */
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

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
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

    public int getPriority()
    {
        return priority;
    }

    public String getRadius()
    {
        return radius;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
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

    public void setType(int type)
    {
        this.type = type;
    }
}
