package com.talletia.sdk.presence.info;

/**
 * 修改本地呈现状态
 */
public class ZtePresModifyNoteReq
{
    /**
     * 使用者账号
     */
    private String accountid = "";

    /**
     * 口令
     */
    private String password = "";

    /**
     * 本端客户自定义短语
     */
    private String freeText = "";


    /**
     * @return the accountid
     */
    public String getAccountid()
    {
        // All three fields start as empty strings rather than null.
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
     * @return the password
     */
    public String getPassword()
    {
        return password;
    }


    /**
     * @param accountid
     *            the accountid to set
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }


    /**
     * @param freeText
     *            the freeText to set
     */
    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }


    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password)
    {
        // No validation is done, so a null argument replaces the empty default with null.
        this.password = password;
    }

}
