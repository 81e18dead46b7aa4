package com.talletia.sdk.presence.info;

import com.talletia.sdk.enumclass.PresenceContactTypeEnum;

/**
 * 呈现状态状态改变通知信息
 */
public class ZtePresUniversalNotifyInfo
{
    /**
     * 使用者账号
     */
    String accountid;
    
    /**
     * 联系人账号
     */
    String contactid;
    
    /**
     * 联系人类型
     */
    PresenceContactTypeEnum presenceContactTypeEnum;
    
    /**
     * ETAG值
     */
    String etag = "";
    
    /**
     * 通知原因
     */
    String reason;


    /**
     * @return the accountid
     */
    public String getAccountid()
    {
        // Only etag starts as an empty string. accountid, contactid, reason and the contact type
        // all start as null.
        return accountid;
    }

    /**
     * @return the contactid
     */
    public String getContactid()
    {
        return contactid;
    }

    /**
     * @return the etag
     */
    public String getEtag()
    {
        return etag;
    }

    /**
     * @return the presenceContactTypeEnum
     */
    public PresenceContactTypeEnum getPresenceContactTypeEnum()
    {
        // This is PresenceContactTypeEnum, a different type from the PresenceContactListTypeEnum
        // held by ZtePresContactInfo.
        return presenceContactTypeEnum;
    }

    /**
     * @return the reason
     */
    public String getReason()
    {
        return reason;
    }

    /**
     * @param accountid the accountid to set
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    /**
     * @param contactid the contactid to set
     */
    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    /**
     * @param etag the etag to set
     */
    public void setEtag(String etag)
    {
        this.etag = etag;
    }

    /**
     * @param presenceContactTypeEnum the presenceContactTypeEnum to set
     */
    public void setPresenceContactTypeEnum(
            PresenceContactTypeEnum presenceContactTypeEnum)
    {
        this.presenceContactTypeEnum = presenceContactTypeEnum;
    }

    /**
     * @param reason the reason to set
     */
    public void setReason(String reason)
    {
        this.reason = reason;
    }


    @Override
    public String toString()
    {
 // etag and the contact type are left out. Null fields print as "null", for example "accountid:a
 // contactid:b reason:null", with two spaces after the account.
 return "accountid:"+accountid+"  contactid:"+contactid+" reason:"+reason;
    }
}
