package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstDeleteUserPrefReq
{
    private String accountid = "";
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
