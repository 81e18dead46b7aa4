package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstCompareDirectoryReq
{
    private String accountid = "";
    private int localNabEtag = 0;
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setLocalNabEtag(int localNabEtag)
    {
        this.localNabEtag = localNabEtag;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
