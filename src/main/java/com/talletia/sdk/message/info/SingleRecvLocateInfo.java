/*
 * Holds a location message received from one sender: transfer id, longitude, latitude, radius,
 * place name, message id, sender address, receipt choice, message flag, time mark and polling
 * time. The constructor gives every text field an empty string and barcycleTime 0, so only receipt
 * and msgSpecialEnum start as null. Coordinates and radius are kept as text and are never parsed,
 * so a caller must convert them and deal with an empty string.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

/**
 * 接收单人地理位置信息
 */
public class SingleRecvLocateInfo 
{
    //传输ID
    private String filetranId;
    //经度
    private String longitude;
    //纬度
    private String latidute;
    //半径
    private String radius;
    //地理位置名
    private String locationName;
    //消息ID
    private String messageId;
    //发送地址
    private String sendUrl;
    //回执类型
    private NSEnum receipt;
    //消息标记
    private MsgSpecialEnum msgSpecialEnum;
    //时间标记
    private String dateTime;
    //轮询时间
    private int barcycleTime;
    
    /**
     * Every String field is set here, so on a new object only the two enum getters can return
     * null.
     */
    public SingleRecvLocateInfo()
    {
        filetranId = "";
        longitude = "";
        latidute = "";
        radius = "";
        locationName = "";
        messageId = "";
        sendUrl = "";
        dateTime = "";
        barcycleTime = 0;
    }
    
    /**
     * Polling time starts at 0 and is stored as given; no unit is fixed here.
     */
    public int getBarcycleTime()
    {
        return barcycleTime;
    }
    public String getDateTime()
    {
        return dateTime;
    }
    public String getFiletranId()
    {
        return filetranId;
    }
    /**
     * Returns the latitude text as stored; it is an empty string until setLatidute runs.
     */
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
    public String getRadius()
    {
        return radius;
    }
    public NSEnum getReceipt()
    {
        return receipt;
    }
    public String getSendUrl()
    {
        return sendUrl;
    }
    public void setBarcycleTime(int barcycleTime)
    {
        this.barcycleTime = barcycleTime;
    }
    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }
    public void setFiletranId(String filetranId)
    {
        this.filetranId = filetranId;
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
    public void setRadius(String radius)
    {
        this.radius = radius;
    }
    public void setReceipt(NSEnum receipt)
    {
        this.receipt = receipt;
    }
    public void setSendUrl(String sendUrl)
    {
        this.sendUrl = sendUrl;
    }

}
