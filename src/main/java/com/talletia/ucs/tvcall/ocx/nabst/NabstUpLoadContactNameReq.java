/*
 * Request holder carrying account, contact and session ids plus a NabstPersonNameInfo payload,
 * read and written only through accessors that do no validation.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactNameReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    /**
     * Starts null, so gettName returns null until settName runs; the string ids instead default to
     * empty strings, and any setter here stores a null argument as given.
     */
    private NabstPersonNameInfo tName;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public NabstPersonNameInfo gettName()
    {
        return tName;
    }

    public void settName(NabstPersonNameInfo tName)
    {
        this.tName = tName;
    }
}
