/*
 * Mutable bean for a location sent to one receiver: latidute, longitude, radius and locationName
 * strings, plus a message identifier, a receiver URI and integer barcycleTime, msgFlag and receipt
 * values.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendLocationInfo
{
    /**
     * barcycleTime, msgFlag and receipt have setters but no getters, so their values cannot be
     * read back through this class.
     */
    private int barcycleTime = 0;
    /**
     * Coordinates and radius are held as text with no parsing or range check, so any string given
     * to a setter, including an empty one, is kept unchanged.
     */
    private String latidute = "";
    private String locationName = "";
    private String longitude = "";
    private String messageId = "";
    private int msgFlag = 0;
    private String radius = "";
    private int receipt = 0;
    private String receiverUri = "";

    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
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

    public void setMsgFlag(int msgFlag)
    {
        this.msgFlag = msgFlag;
    }

    public String getRadius()
    {
        return radius;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }
}
