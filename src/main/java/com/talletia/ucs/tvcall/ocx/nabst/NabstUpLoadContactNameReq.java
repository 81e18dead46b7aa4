package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactNameReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    private NabstPersonNameInfo tName;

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

    public void settName(NabstPersonNameInfo tName)
    {
        this.tName = tName;
    }
}
