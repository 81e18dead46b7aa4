/*
 * Holds the data of a location message aimed at one contact: subject, contact and message ids,
 * priority, receipt choice, longitude, latitude, radius, place name and call kind. Each value is
 * read and written through a plain getter and setter pair with no shared state or required call
 * order. The text fields start as empty strings, while the three enum fields start as null. No
 * setter checks its argument, so null, or text that is not a number, is stored exactly as given.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.CallTypeEnum;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.enumclass.PriorityEnum;

/**
 * 单人地理位置消息信息
 */
public class CallLocInfo 
{
    // 主题
    private String subject = "";
    // 接收方联系人id
    private String contactId = "";
    // 消息ID
    private String messageId = "";
    // 等级
    private PriorityEnum priority;
    // 回执
    private NSEnum receipt;
    // 经度
    private String longitude = "";
    // 纬度
    private String latidute = "";
    // 半径
    private String radius = "";
    // 地理位置名
    private String locationName = "";
    // 呼叫种类
    private CallTypeEnum callType;
    
    /**
     * Returns null until setCallType is called, because the field has no initializer.
     */
    public CallTypeEnum getCallType()
    {
        return callType;
    }
    public String getContactId()
    {
        return contactId;
    }
    /**
     * Latitude is kept as text, so a caller that needs a number must parse it; until set it is an
     * empty string.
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
    public PriorityEnum getPriority()
    {
        return priority;
    }
    public String getRadius()
    {
        return radius;
    }
    public NSEnum getReceipt()
    {
        return receipt;
    }
    public String getSubject()
    {
        return subject;
    }
    public void setCallType(CallTypeEnum callType)
    {
        this.callType = callType;
    }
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
    public void setPriority(PriorityEnum priority)
    {
        this.priority = priority;
    }
    public void setRadius(String radius)
    {
        this.radius = radius;
    }
    public void setReceipt(NSEnum receipt)
    {
        this.receipt = receipt;
    }
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
}
