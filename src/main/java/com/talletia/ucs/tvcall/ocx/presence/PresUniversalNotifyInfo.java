package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalNotifyInfo
{
    private String accountid = "";
    private String contactid = "";
    private String reason = "";
    private String state = "";
    private String eTag = "";

    public String getAccountid()
    {
        return accountid;
    }

    public String getContactid()
    {
        return contactid;
    }

    public String getReason()
    {
        return reason;
    }

    public String getState()
    {
        return state;
    }

    public String geteTag()
    {
        return eTag;
    }
}
