/*
 * Pairs an accountid with a freeText string. Only accountid has a setter, so freeText keeps its
 * empty value through this class's methods.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresPersonalFreeTextNotify
{
    private String accountid = "";
    private String freeText = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getFreeText()
    {
        return freeText;
    }
}
