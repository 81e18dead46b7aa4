package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstDeleteContactReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
