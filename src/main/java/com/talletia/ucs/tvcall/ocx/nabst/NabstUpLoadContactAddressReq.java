package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactAddressReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    private NabstPersonAddressList tAddress;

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

    public void settAddress(NabstPersonAddressList tAddress)
    {
        this.tAddress = tAddress;
    }
}
