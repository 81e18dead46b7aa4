/*
 * Mutable bean for a location addressed to a receiver: latidute, longitude, radius and
 * locationName strings, plus a message identifier, an integer receipt value and a receiver URI.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendMsgLocationInfo
{
    /**
     * The four location fields have setters but no getters, so they can be filled but not read
     * back through this class. Being strings, they get no numeric parsing or range check, and any
     * text passed in, including an empty one, is kept as is.
     */
    private String latidute = "";
    private String locationName = "";
    private String longitude = "";
    private String messageId = "";
    private String radius = "";
    private int receipt = 0;
    private String receiverUri = "";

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

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    public int getReceipt()
    {
        return receipt;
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
