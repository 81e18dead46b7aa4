/*
 * Holder for one presence contact: an account string and a PresenceContactListTypeEnum type, both
 * package-private and null until set.
 */
package com.talletia.sdk.presence.info;

import com.talletia.sdk.enumclass.PresenceContactListTypeEnum;

/**
 * 呈现联系人信息 
 */
public class ZtePresContactInfo
{
    /**
     * 联系人账号
     */
    String contactid;
    
    /**
     * 联系人类型
     */
    PresenceContactListTypeEnum contactType;
    
    /**
     * 获取联系人类型
     */
    public PresenceContactListTypeEnum getContactType()
    {
        return contactType;
    }
    
    /**
     * 获取联系人账号
     */
    public String getContactid()
    {
        return contactid;
    }
    
    /**
     * 设置联系人类型
     */
    public void setContactType(PresenceContactListTypeEnum contactType)
    {
        this.contactType = contactType;
    }
    
    /**
     * 设置联系人账号
     */
    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }
    
    /**
     * Formats both fields and prints null for unset ones. For example, contactid "u1" with no type
     * set returns "contactid:u1 contactType:null".
     */
    @Override
    public String toString()
    {
        return "contactid:" + contactid + " contactType:" + contactType;
    }
}
