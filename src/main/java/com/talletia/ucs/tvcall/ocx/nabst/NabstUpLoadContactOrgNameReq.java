package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactOrgNameReq
{
    private String accountid = "";
    private String contactid = "";
    private String orgname = "";
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setOrgname(String orgname)
    {
        this.orgname = orgname;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
