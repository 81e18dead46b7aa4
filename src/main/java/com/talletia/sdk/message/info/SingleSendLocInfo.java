/*
 * Mutable holder in which longitude, latidute and radius are kept as Strings rather than numbers,
 * so no parsing, range check or unit conversion happens here and callers own the format. Strings
 * default to empty and barcycleTime to 0, while ns and msgSpecialEnum start null. Getters and
 * setters only read and replace fields.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

public class SingleSendLocInfo {
    private String receiverUri = "";
    private String longitude = "";
    /**
     * The field and its accessors are spelled latidute (getLatidute, setLatidute), and name-based
     * property code must match that exact spelling.
     */
    private String latidute = "";
    private String radius = "";
    private String locationName = "";
    private String messageId = "";

    private NSEnum ns;

    private int barcycleTime = 0;

    public  int getBarcycleTime()
    {
        return  barcycleTime;
    }
    public String getLatidute() {
        return latidute;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * This field is declared after several accessors. Its place in the class body does not change
     * that it is an ordinary instance field, null until setMsgSpecialEnum runs.
     */
    private MsgSpecialEnum msgSpecialEnum;

    public MsgSpecialEnum getMsgSpecialEnum() {
        return msgSpecialEnum;
    }

    public NSEnum getNs() {
        return ns;
    }

    public String getRadius() {
        return radius;
    }

    public String getReceiverUri() {
        return receiverUri;
    }

    public void setBarcycleTime(int barcycleTime) {
        this.barcycleTime = barcycleTime;
    }
    public void setLatidute(String latidute) {
        this.latidute = latidute;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum) {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNs(NSEnum ns) {
        this.ns = ns;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

}
