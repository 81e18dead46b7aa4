package com.talletia.sdk.presence.info;

/**
 * 呈现状态通知信息
 */
public class ZtePresNfyNoteInfo
{
    /**
     * 使用者账号
     */
    private String accountid = "";
    
    /**
     * 联系人账号
     */
    private String contactid = "";
    
    /**
     * 对端客户自定义短语
     */
    private String freeText = "";

    /**
     * @return the accountid
     */
    public String getAccountid()
    {
        // All three fields start as empty strings, so an unfilled notification yields "" rather
        // than null.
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
     * @return the freeText
     */
    public String getFreeText()
    {
        // This is the contact's phrase, whereas ZtePresPersonalNfyNoteInfo carries the local
        // user's own phrase.
        return freeText;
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
     * @param freeText the freeText to set
     */
    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }

}
