package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendMsgLocationInfo
{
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

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    public void setReceipt(int receipt)
    {
        this.receipt = receipt;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }
}
