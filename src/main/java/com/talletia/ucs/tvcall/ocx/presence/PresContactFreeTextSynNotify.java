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

    public String getContactid()
    {
        return contactid;
    }

    public String getFreeText()
    {
        return freeText;
    }
}
