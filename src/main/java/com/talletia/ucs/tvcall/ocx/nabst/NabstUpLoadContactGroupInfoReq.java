/*
 * Request holder pairing an account id, a contact id and a session id with a NabstGroupList
 * payload; all access goes through plain getters and setters with no checks.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactGroupInfoReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    /**
     * Null until settGroup is called, unlike the three string fields, which start as empty
     * strings.
     */
    private NabstGroupList tGroup;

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

    public NabstGroupList gettGroup()
    {
        return tGroup;
    }

    public void settGroup(NabstGroupList tGroup)
    {
        this.tGroup = tGroup;
    }
}
