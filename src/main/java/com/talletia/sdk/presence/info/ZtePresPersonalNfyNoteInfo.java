package com.talletia.sdk.presence.info;

/**
 * 获取个人呈现信息通知
 */

public class ZtePresPersonalNfyNoteInfo
{
    /**
     * 使用者账号
     */
    private String accountid = "";
    
    /**
     * 本端客户自定义短语
     */
    private String freeText = "";

    /**
     * @return the accountid
     */
    public String getAccountid()
    {
        // Both fields start as empty strings. freeText here is the local user's own phrase, not a
        // contact's.
        return accountid;
    }

    /**
     * @return the freeText
     */
    public String getFreeText()
    {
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
     * @param freeText the freeText to set
     */
    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }
}
