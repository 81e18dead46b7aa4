/*
 * Notification holder with account and contact ids that have getter and setter pairs, and a free
 * text that has only a getter, so within this class it stays an empty string.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresContactFreeTextSynNotify
{
    private String accountid = "";
    private String contactid = "";
    private String freeText = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public String getFreeText()
    {
        return freeText;
    }
}
