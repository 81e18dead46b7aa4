/*
 * Holds a location message addressed to a list of receivers: longitude, latitude, radius, place
 * name, message id, a message flag and a notify choice. The constructor sets every text field to
 * an empty string and creates an empty receiver list, leaving only msgSpecialEnum and ns as null.
 * Coordinates and radius are kept as text and are never parsed or checked here.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

import java.util.ArrayList;
import java.util.List;

public class GrpSendLocInfo 
{
    // 经度
    private String longitude;
    // 纬度
    private String latidute;
    // 半径
    private String radius;
    // 地理位置名
    private String locationName;
    // 接收方联系人ID列表
    private List<String> receiverList;
    // 消息ID
    private String messageId;
    // 消息标记
    private MsgSpecialEnum msgSpecialEnum;

    // 是否需要通知
    private NSEnum ns;

    /**
     * Creates a new ArrayList for each object, so two instances never share a receiver list unless
     * setReceiverList hands them the same one.
     */
    public GrpSendLocInfo()
    {
        longitude = "";
        latidute = "";
        radius = "";
        locationName = "";
        messageId = "";
        receiverList = new ArrayList<String>();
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

    public MsgSpecialEnum getMsgSpecialEnum()
    {
        return msgSpecialEnum;
    }

    public NSEnum getNs()
    {
        return ns;
    }

    public String getRadius()
    {
        return radius;
    }

    /**
     * Returns the live list, so callers can add receiver ids to it directly instead of building a
     * new list.
     */
    public List<String> getReceiverList()
    {
        return receiverList;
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

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum)
    {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNs(NSEnum ns)
    {
        this.ns = ns;
    }

    public void setRadius(String radius)
    {
        this.radius = radius;
    }

    /**
     * Stores the reference as given; later changes made through the caller's list also show up
     * here.
     */
    public void setReceiverList(List<String> receiverList)
    {
        this.receiverList = receiverList;
    }
}
