/*
 * Request holder with an account id, a session id and a NabstContactInfo payload; it has no
 * contact id field of its own, unlike the per-contact requests above it in this package.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactReq
{
    private String accountid = "";
    private String sessionID = "";
    /**
     * Null until settContactInfo is called.
     */
    private NabstContactInfo tContactInfo;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public NabstContactInfo gettContactInfo()
    {
        return tContactInfo;
    }

    public void settContactInfo(NabstContactInfo tContactInfo)
    {
        this.tContactInfo = tContactInfo;
    }
}
