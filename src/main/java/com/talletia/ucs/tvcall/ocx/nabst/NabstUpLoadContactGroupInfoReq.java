package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactGroupInfoReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    private NabstGroupList tGroup;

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

    public void settGroup(NabstGroupList tGroup)
    {
        this.tGroup = tGroup;
    }
}
