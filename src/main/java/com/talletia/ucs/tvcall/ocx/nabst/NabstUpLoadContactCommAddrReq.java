package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactCommAddrReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    private NabstCommAddrInfo tCommAddr;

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

    public void settCommAddr(NabstCommAddrInfo tCommAddr)
    {
        this.tCommAddr = tCommAddr;
    }
}
