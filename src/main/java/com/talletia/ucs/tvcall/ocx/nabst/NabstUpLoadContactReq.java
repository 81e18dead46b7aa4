package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactReq
{
    private String accountid = "";
    private String sessionID = "";
    private NabstContactInfo tContactInfo;

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public void settContactInfo(NabstContactInfo tContactInfo)
    {
        this.tContactInfo = tContactInfo;
    }
}
